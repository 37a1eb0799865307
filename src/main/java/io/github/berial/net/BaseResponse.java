/*
 * Wraps every server reply and converts its data from reply form to app form. map and listMap
 * build a new response with the same code and msg. When data is present, they add the result of
 * Mapper.map on it, or on each list element; the original response is left as it is. Both casts
 * are unchecked, so data of the wrong type fails with ClassCastException only when it is mapped.
 */
package io.github.berial.net;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope of every server reply: a code (1 is OK), a message and the data.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isOk() {
        // Only code 1 counts as OK. Every other code, 0 included, is a failure whose msg the view
        // models show.
        return code == 1;
    }

    /**
     * Maps data that is a {@link Mapper}; code and msg are kept, and null data stays null.
     */
    @SuppressWarnings("unchecked")
    public <R> BaseResponse<R> map() {
        BaseResponse<R> response = copyStatus();
        if (data != null) {
            // data must implement Mapper<R>; for example, a RefundInfoDTO gives a RefundInfo here.
            response.data = ((Mapper<R>) data).map();
        }
        return response;
    }

    /**
     * Maps data that is a list of {@link Mapper}s, in order; code and msg are kept, and null data
     * stays null.
     */
    @SuppressWarnings("unchecked")
    public <R> BaseResponse<List<R>> listMap() {
        BaseResponse<List<R>> response = copyStatus();
        if (data != null) {
            List<R> list = new ArrayList<>();
            // Each element is cast to Mapper as the loop reaches it, so a wrong element throws
            // there. The results keep the order of data.
            for (Mapper<R> item : (List<Mapper<R>>) data) {
                list.add(item.map());
            }
            response.data = list;
        }
        return response;
    }

    /**
     * data is left unset, so R can be any type; the caller fills it.
     */
    private <R> BaseResponse<R> copyStatus() {
        BaseResponse<R> response = new BaseResponse<>();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
