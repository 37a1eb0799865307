/*
 * Maps a page of record replies to RecyclingRecords in the same order, giving an empty list when
 * list is null. maxPage is held here, but map does not return it.
 */
package com.galvatro.phonerecycling.app.data.bean;

import io.github.berial.net.Mapper;

import java.util.ArrayList;
import java.util.List;

public class RecyclingRecordList implements Mapper<List<RecyclingRecord>> {

    public List<RecyclingRecordDTO> list;
    public int maxPage;

    @Override
    public List<RecyclingRecord> map() {
        List<RecyclingRecord> list = new ArrayList<>();
        if (this.list != null) {
            for (RecyclingRecordDTO recordDTO : this.list) {
                list.add(recordDTO.map());
            }
        }
        return list;
    }
}
