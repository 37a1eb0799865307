/*
 * Declares each backend endpoint as a Retrofit method returning a cold Observable of BaseResponse,
 * which performs the HTTP call anew on every subscription. Form POSTs send their @Field arguments
 * url-encoded in the body, while GETs append @Query arguments to the URL. Primitive int and long
 * arguments can never be null, so they are always sent. The path in each annotation decides the
 * request. Overloaded names are told apart by their parameter lists.
 */
package unnamed;

import com.galvatro.phonerecycling.app.data.bean.AddBankReceiptDTO;
import com.galvatro.phonerecycling.app.data.bean.AreaDTO;
import com.galvatro.phonerecycling.app.data.bean.AssessmentDTO;
import com.galvatro.phonerecycling.app.data.bean.AuthItemStates;
import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.data.bean.BankInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.BindInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.Bulletin;
import com.galvatro.phonerecycling.app.data.bean.CouponList;
import com.galvatro.phonerecycling.app.data.bean.CouponRecordList;
import com.galvatro.phonerecycling.app.data.bean.EmergencyContactDTO;
import com.galvatro.phonerecycling.app.data.bean.ExtensionInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.HomepageImageDTO;
import com.galvatro.phonerecycling.app.data.bean.ImageFileDTO;
import com.galvatro.phonerecycling.app.data.bean.JobInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.Order;
import com.galvatro.phonerecycling.app.data.bean.PaymentTypeDTO;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecordDTO;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecordList;
import com.galvatro.phonerecycling.app.data.bean.RecyclingScheduleList;
import com.galvatro.phonerecycling.app.data.bean.RefundInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.RefundSwiftNumberDTO;
import com.galvatro.phonerecycling.app.data.bean.SocialInfo;
import com.galvatro.phonerecycling.app.data.bean.Token;
import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.data.bean.UserInfoDTO;

import io.github.berial.net.BaseResponse;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend's service calls, relative to the server_url setting. Queries are GET, changes are
 * form POSTs; a null field or query value is left out of the request.
 */
public interface PhoneRecyclingApi {

    /**
     * Posts the phone together with the isOld flag; the reply's data is typed Void, so only the
     * response status carries meaning.
     */
    @FormUrlEncoded
    @POST("user/verifyCode")
    Observable<BaseResponse<Void>> sendVerificationCode(@Field("isOld") String isOld, @Field("phone") String phone);

    /**
     * Four-argument login posting to user/login with phone, verify code, login code and device id,
     * and yielding a Token.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<Token>> login(@Field("phone") String phone, @Field("verifyCode") String verifyCode,
                                          @Field("loginCode") String loginCode, @Field("androidId") String androidId);

    /**
     * Sends mobile plus old and new password to user/resetPassword; the two-argument overload
     * further down posts to user/changePassword instead.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseResponse<Void>> resetPassword(@Field("mobile") String mobile, @Field("oldPassword") String oldPassword,
                                                 @Field("newPassword") String newPassword);

    /**
     * Three-argument overload posting to user/loginById with name, ID number and visitor id; it
     * returns the same Token type as the phone login.
     */
    @FormUrlEncoded
    @POST("user/loginById")
    Observable<BaseResponse<Token>> login(@Field("realName") String realName, @Field("idNum") String idNum,
                                          @Field("visitorId") String visitorId);

    /**
     * Sends the ID number and name plus the three ID-card values, all as plain form strings.
     */
    @FormUrlEncoded
    @POST("auth/realName")
    Observable<BaseResponse<Void>> authRealName(@Field("idNum") String idNum, @Field("realName") String realName,
                                                @Field("idCardFront") String idCardFront, @Field("idCardBack") String idCardBack,
                                                @Field("idCardBody") String idCardBody);

    @Multipart
    @POST("file/upload")
    Observable<BaseResponse<ImageFileDTO>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Posts bank code and card number to bank/bind and gets an AddBankReceiptDTO back.
     */
    @FormUrlEncoded
    @POST("bank/bind")
    Observable<BaseResponse<AddBankReceiptDTO>> confirmBindBank(@Field("bankCode") String bankCode, @Field("cardNo") String cardNo);

    /**
     * Posts the same two fields to bank/remove; no data comes back.
     */
    @FormUrlEncoded
    @POST("bank/remove")
    Observable<BaseResponse<Void>> confirmRepay(@Field("bankCode") String bankCode, @Field("cardNo") String cardNo);

    @GET("bank/list")
    Observable<BaseResponse<List<Bank>>> getAllowedBanks();

    /**
     * The token travels in the query string, so it is part of the request URL.
     */
    @GET("user/info")
    Observable<BaseResponse<UserInfoDTO>> getUserInfo(@Query("token") String token);

    @GET("bank/info")
    Observable<BaseResponse<BankInfoDTO>> getBankInfo();

    /**
     * This POST has no fields, so Retrofit sends it with an empty body.
     */
    @POST("bank/unbind")
    Observable<BaseResponse<Void>> unbindBankCard();

    /**
     * Posts a single code field to user/verifyPhone.
     */
    @FormUrlEncoded
    @POST("user/verifyPhone")
    Observable<BaseResponse<Void>> updateCloudData(@Field("code") String code);

    /**
     * Sends two contacts in numbered slots, each with a name, a phone and a relation type.
     */
    @FormUrlEncoded
    @POST("auth/contact/save")
    Observable<BaseResponse<Void>> submitEmergencyContact(@Field("relationName1") String relationName1,
                                                          @Field("relationPhone1") String relationPhone1,
                                                          @Field("relationType1") String relationType1,
                                                          @Field("relationName2") String relationName2,
                                                          @Field("relationPhone2") String relationPhone2,
                                                          @Field("relationType2") String relationType2);

    @GET("auth/contact/info")
    Observable<BaseResponse<EmergencyContactDTO>> getEmergencyInfo();

    @GET("auth/social/info")
    Observable<BaseResponse<SocialInfo>> getSocialInfo();

    /**
     * Returns the AreaDTO list from area/list, filtered by whichever of pid, cid and code are
     * given.
     */
    @GET("area/list")
    Observable<BaseResponse<List<AreaDTO>>> getAreas(@Query("pid") String pid, @Query("cid") String cid, @Query("code") String code);

    /**
     * Posts the address, then province, city and district each as an id plus a name, then the
     * position, and finally longitude and latitude as strings.
     */
    @FormUrlEncoded
    @POST("auth/job/save")
    Observable<BaseResponse<Void>> submitJobInfo(@Field("address") String address, @Field("provinceId") String provinceId,
                                                 @Field("provinceName") String provinceName, @Field("cityId") String cityId,
                                                 @Field("cityName") String cityName, @Field("districtId") String districtId,
                                                 @Field("districtName") String districtName, @Field("position") String position,
                                                 @Field("longitude") String longitude, @Field("latitude") String latitude);

    @GET("auth/job/info")
    Observable<BaseResponse<JobInfoDTO>> getJobInfo();

    @FormUrlEncoded
    @POST("auth/social/save")
    Observable<BaseResponse<Void>> submitSocialInfo(@Field("company") String company, @Field("position") String position,
                                                    @Field("monthlyIncome") String monthlyIncome);

    /**
     * Posts to user/delete with an empty body; no data comes back.
     */
    @POST("user/delete")
    Observable<BaseResponse<Void>> getVerifyStatus();

    /**
     * orderNum is sent as decimal text; refund/swiftNumber answers with a RefundSwiftNumberDTO,
     * while refund/order below takes the same order and payCode and answers with an Order.
     */
    @FormUrlEncoded
    @POST("refund/swiftNumber")
    Observable<BaseResponse<RefundSwiftNumberDTO>> repayLoanWithType(@Field("orderNum") long orderNum, @Field("payCode") String payCode,
                                                                     @Field("customNote") String customNote);

    @FormUrlEncoded
    @POST("refund/order")
    Observable<BaseResponse<Order>> repayLoan(@Field("orderNum") long orderNum, @Field("payCode") String payCode);

    /**
     * Two-argument overload of resetPassword that posts to user/changePassword and sends no mobile
     * field.
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseResponse<Void>> resetPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * GET user/current takes no token parameter and parses into the same UserInfoDTO as
     * getUserInfo.
     */
    @GET("user/current")
    Observable<BaseResponse<UserInfoDTO>> getZhimaAuthInfo();

    /**
     * The int type is always sent; the reply uses the same Url type as getHelpCenter, which takes
     * no parameter.
     */
    @GET("common/url")
    Observable<BaseResponse<Url>> getAgreement(@Query("type") int type);

    @GET("common/helpCenter")
    Observable<BaseResponse<Url>> getHelpCenter();

    @GET("auth/zhima")
    Observable<BaseResponse<String>> getZhimaAuth();

    @GET("auth/items")
    Observable<BaseResponse<AuthItemStates>> getAuthItemStates();

    @GET("auth/bindInfo")
    Observable<BaseResponse<BindInfoDTO>> getBindInfo();

    @GET("refund/info")
    Observable<BaseResponse<RefundInfoDTO>> getRepayInfo();

    @GET("common/slides")
    Observable<BaseResponse<HomepageImageDTO>> getHomepageSlides(@Query("type") int type);

    /**
     * page and size are primitives, so they are always sent; getCoupons and getCouponRecords page
     * the same way.
     */
    @GET("recycling/records")
    Observable<BaseResponse<RecyclingRecordList>> getRecyclingRecords(@Query("page") int page, @Query("size") int size);

    @GET("recycling/assess")
    Observable<BaseResponse<AssessmentDTO>> checkPhonePrice(@Query("phoneBarcode") String phoneBarcode);

    @GET("common/bulletins")
    Observable<BaseResponse<List<Bulletin>>> getBulletins();

    /**
     * Posts the barcode, an assessmentId and the phone's name, colour and storage to
     * recycling/apply.
     */
    @FormUrlEncoded
    @POST("recycling/apply")
    Observable<BaseResponse<Void>> applyLoan(@Field("phoneBarcode") String phoneBarcode, @Field("assessmentId") String assessmentId,
                                             @Field("phoneName") String phoneName, @Field("phoneColor") String phoneColor,
                                             @Field("phoneStorage") String phoneStorage);

    /**
     * id is sent as a long query value; recycling/latest below takes no id and returns a single
     * RecyclingRecordDTO.
     */
    @GET("recycling/schedule")
    Observable<BaseResponse<RecyclingScheduleList>> getRecyclingSchedule(@Query("id") long id);

    @GET("recycling/latest")
    Observable<BaseResponse<RecyclingRecordDTO>> getRecyclingRecord();

    /**
     * Uses the same long id query and returns a list of ExtensionInfoDTO from extension/list.
     */
    @GET("extension/list")
    Observable<BaseResponse<List<ExtensionInfoDTO>>> getExtensionInfo(@Query("id") long id);

    /**
     * GET common/aboutUs, whose data is a bare string.
     */
    @GET("common/aboutUs")
    Observable<BaseResponse<String>> getPublicNotice();

    /**
     * Mirrors the refund pair: extension/swiftNumber takes an extension value and returns a
     * RefundSwiftNumberDTO, while extension/order takes extensionNo and returns an Order.
     */
    @FormUrlEncoded
    @POST("extension/swiftNumber")
    Observable<BaseResponse<RefundSwiftNumberDTO>> postLoanExtension(@Field("orderNum") long orderNum, @Field("payCode") String payCode,
                                                                     @Field("extension") String extension,
                                                                     @Field("customNote") String customNote);

    @FormUrlEncoded
    @POST("extension/order")
    Observable<BaseResponse<Order>> postLoanExtensionOrder(@Field("orderNum") long orderNum, @Field("payCode") String payCode,
                                                           @Field("extensionNo") String extensionNo,
                                                           @Field("customNote") String customNote);

    /**
     * Posts bank code and card number to bank/update.
     */
    @FormUrlEncoded
    @POST("bank/update")
    Observable<BaseResponse<Void>> confirmExtension(@Field("bankCode") String bankCode, @Field("cardNo") String cardNo);

    /**
     * GET common/hotline; this reply and the one from common/terms below both carry a bare string.
     */
    @GET("common/hotline")
    Observable<BaseResponse<String>> getLoanMax();

    @GET("common/terms")
    Observable<BaseResponse<String>> getPaymentMethod();

    /**
     * Posts an int type and the content text to user/feedback.
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseResponse<Void>> uploadAuthBigData(@Field("type") int type, @Field("content") String content);

    @GET("refund/paymentType")
    Observable<BaseResponse<PaymentTypeDTO>> getOfflineInfo();

    /**
     * Posts the old and new phone to user/changePhone.
     */
    @FormUrlEncoded
    @POST("user/changePhone")
    Observable<BaseResponse<Void>> fetchAuthUserInfo(@Field("oldPhone") String oldPhone, @Field("newPhone") String newPhone);

    /**
     * type is always sent, alongside page and size.
     */
    @GET("coupon/list")
    Observable<BaseResponse<CouponList>> getCoupons(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    @GET("coupon/record")
    Observable<BaseResponse<CouponRecordList>> getCouponRecords(@Query("page") int page, @Query("size") int size);
}
