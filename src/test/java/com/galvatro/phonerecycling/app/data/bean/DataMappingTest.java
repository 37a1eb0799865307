/*
 * Parses server-shaped JSON with Gson into the bean DTOs, calls their map() (or listMap() on
 * BaseResponse) and checks the UI models that come out. Several assertions read AuthItem constants
 * after mapping, which shows that AuthItemStates and BindInfoDTO write into those shared static
 * items. Each mapping therefore overwrites what the previous one left. A test must set every state
 * it later reads, and results depend on call order within a test.
 */
package com.galvatro.phonerecycling.app.data.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvatro.zhima.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.berial.net.BaseResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Server-shaped JSON through Gson into the DTOs, then through their map().
 */
public class DataMappingTest {

    private final Gson gson = new Gson();

    /**
     * Every single quote becomes a double quote, so the JSON snippets in these tests cannot
     * contain an apostrophe in any value.
     */
    private <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void authItemStatesSplitVisibleItemsIntoRequiredThenOptionalInBlockOrder() {
        // Visible items are those with switch=1, so banks drops out even though it is flagged
        // required. The rest are split by the required flag: ocr, mom and taobao (1) are required,
        // while contacts and zm (0) are optional. The expected lists follow the AuthItem order,
        // not the key order in the JSON.
        AuthItems items = parse("{'switch':{'ocr':1,'contacts':1,'banks':0,'mom':1,'taobao':1,'zm':1},"
                + "'required':{'ocr':1,'contacts':0,'banks':1,'mom':1,'taobao':1,'zm':0}}", AuthItemStates.class).map();

        assertEquals(Arrays.asList(AuthItem.ITEM_OCR, AuthItem.ITEM_MNO, AuthItem.ITEM_TAOBAO), items.requiredItems);
        assertEquals(Arrays.asList(AuthItem.ITEM_CONTACT, AuthItem.ITEM_ZM), items.optionalItems);
        assertEquals(0, AuthItem.ITEM_BANK.isVisible);
        // "mno" is read as well as "mom"
        AuthItems alternate = parse("{'switch':{'mno':1},'required':{'mno':0}}", AuthItemStates.class).map();
        assertEquals(Arrays.asList(AuthItem.ITEM_MNO), alternate.optionalItems);
    }

    @Test
    public void bindInfoReadsRatioBlacklistAndCopiesStatesIntoAuthItems() {
        // userRatio "3/5" gives bindCount 3, and isCompleted is false because 3 is below 5.
        // is_black 1 sets isBlacklisted, and a null userStatusMsg maps to an empty description.
        // id_status, bindStatus, tb, zm_status and socialStatus land in the OCR, BANK, TAOBAO, ZM
        // and SOCIAL_INFO items.
        BindInfo info = parse("{'id_status':1,'bindStatus':1,'tb':1,'socialStatus':0,'zm_status':1,"
                + "'is_black':1,'userRatio':'3/5','userStatusMsg':null}", BindInfoDTO.class).map();
        assertEquals(3, info.bindCount);
        assertFalse(info.isCompleted);
        assertTrue(info.isBlacklisted);
        assertEquals("", info.checkStateDesc);
        assertEquals(1, AuthItem.ITEM_OCR.status);
        assertEquals(1, AuthItem.ITEM_BANK.status);
        assertEquals(1, AuthItem.ITEM_TAOBAO.status);
        assertEquals(1, AuthItem.ITEM_ZM.status);
        assertEquals(0, AuthItem.ITEM_SOCIAL_INFO.status);

        // Here the alternate keys taobao and social are read. "5/5" counts as completed, and
        // is_black 2 does not blacklist. id_status is absent, and OCR's status drops back to 0
        // rather than keeping the 1 set above.
        BindInfo done = parse("{'taobao':0,'social':1,'is_black':2,'userRatio':'5/5'}", BindInfoDTO.class).map();
        assertTrue(done.isCompleted);
        assertFalse(done.isBlacklisted);
        assertEquals(0, AuthItem.ITEM_TAOBAO.status);
        assertEquals(1, AuthItem.ITEM_SOCIAL_INFO.status);
        assertEquals(0, AuthItem.ITEM_OCR.status);
    }

    @Test
    public void couponsTakeTheirTypesArtAndExpiryText() {
        // Type 1 takes its name, description and art from the type, with the day count written
        // into the description. The dashed expiry date is rewritten with dots after a fixed
        // prefix.
        Coupon delay = parse("{'type':1,'status':0,'day':'7','expiry_time':'2026-12-31'}", CouponDTO.class).map();
        assertEquals("延期券", delay.typeName);
        assertEquals("延长邮寄期限7天", delay.valueDesc);
        assertEquals(R.drawable.coupon_type_1, delay.typeImage);
        assertEquals("有效期至2026.12.31", delay.expiredTime);

        // The amount 5.5 is formatted to two decimals as "5.50". Status 2 selects the type's
        // invalid artwork, and a missing expiry_time shows "----".
        Coupon deduction = parse("{'type':2,'status':2,'amount':5.5}", CouponDTO.class).map();
        assertEquals("5.50", deduction.value);
        assertEquals(R.drawable.conpon_type_2_invalid, deduction.typeImage);
        assertEquals(R.color.selective_yellow, deduction.typeTextColor);
        assertEquals("----", deduction.expiredTime);

        // Status 1 also selects the invalid artwork, and the rate string is placed into the
        // description followed by a percent sign.
        Coupon rate = parse("{'type':3,'status':1,'rate':'0.5'}", CouponDTO.class).map();
        assertEquals("减少综合费用费率的0.5%", rate.valueDesc);
        assertEquals(R.drawable.conpon_type_3_invalid, rate.typeImage);

        // A type outside 1 to 3 leaves the name null and the image id 0.
        Coupon unknown = parse("{'type':4}", CouponDTO.class).map();
        assertNull(unknown.typeName);
        assertEquals(0, unknown.typeImage);
    }

    @Test
    public void couponRecordsNameValueUnitAndTypeAndLabelTheirStatus() {
        // Record names join value, unit and type name: 7 days gives the first name and amount 10
        // gives "10.00" plus its unit. Statuses 1 to 4 each get a label, while status 5 and type 9
        // get neither label nor name. A missing create_time shows "----".
        CouponRecordList page = parse("{'maxPage':2,'list':[{'type':1,'day':'7','status':1},"
                + "{'type':2,'amount':10,'status':2,'create_time':'2026-01-01'},{'type':3,'rate':'1.5','status':3},"
                + "{'type':3,'rate':'1','status':4},{'type':9,'status':5}]}", CouponRecordList.class);
        List<CouponRecord> records = page.map();
        assertEquals("7天延期券", records.get(0).name);
        assertEquals("----", records.get(0).time);
        assertEquals("10.00元抵扣券", records.get(1).name);
        assertEquals("2026-01-01", records.get(1).time);
        assertEquals(R.drawable.coupon_record_type_3, records.get(2).typeImage);
        assertEquals(Arrays.asList("领取成功", "成功使用", "已过期", "已撤回", null),
                Arrays.asList(records.get(0).statusName, records.get(1).statusName, records.get(2).statusName,
                        records.get(3).statusName, records.get(4).statusName));
        assertNull(records.get(4).name);
        // A list with no entries maps to an empty list, not null.
        assertTrue(new CouponRecordList().map().isEmpty());
    }

    @Test
    public void bankInfoAndImageFileFallBackAndGetTheirScheme() {
        BankInfo bank = parse("{'bankName':'中国建设银行','logoUrl':'img.example/ccb.png'}", BankInfoDTO.class).map();
        assertEquals("中国建设银行", bank.bankName);
        assertEquals("----", bank.bankCard);
        assertEquals("----", bank.phone);
        assertNull(bank.color);
        assertEquals("http://img.example/ccb.png", bank.logoUrl);

        ImageFile file = parse("{'filename':'a.png','url':'/up/a.png','fullUrl':'http://cdn/up/a.png'}", ImageFileDTO.class).map();
        assertEquals("a.png", file.fileName);
        assertEquals("/up/a.png", file.path);
        assertEquals("http://cdn/up/a.png", file.url);
        assertEquals("http://", parse("{}", ImageFileDTO.class).map().url);
        assertEquals("https://cdn/up/b.png", parse("{'fullUrl':'https://cdn/up/b.png'}", ImageFileDTO.class).map().url);
    }

    @Test
    public void baseResponseMapsDataAndListsKeepingCodeAndMessage() {
        // map() keeps code and msg and maps data through the DTO's own map(), so cardNo comes out
        // as bankCard. Code 1 is what isOk accepts.
        BaseResponse<BankInfoDTO> one = gson.fromJson("{\"code\":1,\"msg\":\"ok\",\"data\":{\"cardNo\":\"6222\"}}",
                new TypeToken<BaseResponse<BankInfoDTO>>() {}.getType());
        BaseResponse<BankInfo> mapped = one.map();
        assertTrue(mapped.isOk());
        assertEquals("ok", mapped.msg);
        assertEquals("6222", mapped.data.bankCard);

        // listMap() maps each element in order. Code 0 is not ok, and an area missing its name
        // still maps.
        BaseResponse<List<AreaDTO>> areas = gson.fromJson("{\"code\":0,\"msg\":\"no\",\"data\":[{\"id\":\"1\",\"name\":\"A\"},{\"id\":\"2\"}]}",
                new TypeToken<BaseResponse<List<AreaDTO>>>() {}.getType());
        BaseResponse<List<Area>> list = areas.listMap();
        assertFalse(list.isOk());
        assertEquals("no", list.msg);
        assertEquals("A", list.data.get(0).name);
        assertEquals("2", list.data.get(1).id);

        BaseResponse<CouponList> empty = new BaseResponse<>();
        empty.code = 1;
        // A response whose data is null maps to null data. The type argument is given explicitly
        // because there is nothing to infer it from.
        assertNull(empty.<List<Coupon>>map().data);
    }
}
