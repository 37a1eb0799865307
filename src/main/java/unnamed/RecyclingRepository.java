package unnamed;

import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.AddBankReceipt;
import com.galvatro.phonerecycling.app.data.bean.AddBankReceiptDTO;
import com.galvatro.phonerecycling.app.data.bean.Area;
import com.galvatro.phonerecycling.app.data.bean.AreaDTO;
import com.galvatro.phonerecycling.app.data.bean.Assessment;
import com.galvatro.phonerecycling.app.data.bean.AssessmentDTO;
import com.galvatro.phonerecycling.app.data.bean.AuthItemStates;
import com.galvatro.phonerecycling.app.data.bean.AuthItems;
import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.data.bean.BankInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.data.bean.BindInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.Bulletin;
import com.galvatro.phonerecycling.app.data.bean.Coupon;
import com.galvatro.phonerecycling.app.data.bean.CouponRecord;
import com.galvatro.phonerecycling.app.data.bean.EmergencyContact;
import com.galvatro.phonerecycling.app.data.bean.EmergencyContactDTO;
import com.galvatro.phonerecycling.app.data.bean.ExtensionInfo;
import com.galvatro.phonerecycling.app.data.bean.ExtensionInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.HomepageImageDTO;
import com.galvatro.phonerecycling.app.data.bean.HomepageImages;
import com.galvatro.phonerecycling.app.data.bean.ImageFile;
import com.galvatro.phonerecycling.app.data.bean.ImageFileDTO;
import com.galvatro.phonerecycling.app.data.bean.JobInfo;
import com.galvatro.phonerecycling.app.data.bean.JobInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.Order;
import com.galvatro.phonerecycling.app.data.bean.PaymentType;
import com.galvatro.phonerecycling.app.data.bean.PaymentTypeDTO;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecordDTO;
import com.galvatro.phonerecycling.app.data.bean.RecyclingScheduleList;
import com.galvatro.phonerecycling.app.data.bean.RefundInfo;
import com.galvatro.phonerecycling.app.data.bean.RefundInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.RefundSwiftNumber;
import com.galvatro.phonerecycling.app.data.bean.RefundSwiftNumberDTO;
import com.galvatro.phonerecycling.app.data.bean.SocialInfo;
import com.galvatro.phonerecycling.app.data.bean.Token;
import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.data.bean.UserInfo;
import com.galvatro.phonerecycling.app.data.bean.UserInfoDTO;

import io.github.berial.net.BaseResponse;
import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Process-wide repository. It persists a few login values through Paper and wraps each service
 * call in a stream. Every request method applies O000000o(awa.O000000o()) and then
 * O00000Oo(azr.O00000Oo()) as its last two steps, so new methods should keep that order.
 */
@SuppressWarnings("WeakerAccess")
public class RecyclingRepository {

    /**
     * Last page count reported by the server for each paged list. -1 means unknown, and the next
     * call always reaches the server. These values live in the singleton, so every screen using a
     * list shares them, and one screen's reset affects the others. They are written from the
     * mapping step of the request stream without any lock.
     */
    private int recyclingMaxPage = -1;
    private int couponMaxPage = -1;
    private int couponRecordMaxPage = -1;

    /**
     * Private so that all callers share the one instance and its page counters.
     */
    private RecyclingRepository() {}

    /**
     * The holder class is initialised only on the first call here, and the JVM runs class
     * initialisation once, so exactly one instance is created without explicit locking.
     */
    public static RecyclingRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Looked up on every request rather than kept in a field.
     */
    private PhoneRecyclingApi getService() {
        return ApiServiceProvider.getApiService();
    }

    static class InstanceHolder {
        private static final RecyclingRepository INSTANCE = new RecyclingRepository();
    }

    public boolean isLoggedIn() {
        // Falls back to false when the key has never been written.
        return Paper.book().read("isLoggedIn", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        Paper.book().write("isLoggedIn", loggedIn);
    }

    /**
     * Stored under the key "token". Nothing in this class reads it back.
     */
    public void saveToken(String token) {
        Paper.book().write("token", token);
    }

    public void savePhone(String phone) {
        Paper.book().write("phone", phone);
    }

    public String getPhone() {
        // Returns "" when no phone has been saved yet.
        return Paper.book().read("phone", "");
    }

    /**
     * A true isOldUser sends the string "1". A false one passes null in that position.
     */
    public avs<BaseResponse<Void>> requestVerifyCode(boolean isOldUser, String phone) {
        return getService()
                .sendVerificationCode(isOldUser ? "1" : null, phone)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Token>> login(String phone, String verifyCode, String loginCode, String androidId) {
        return getService()
                .login(phone, verifyCode, loginCode, androidId)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> updatePassword(String mobile, String oldPassword, String newPassword) {
        return getService()
                .resetPassword(mobile, oldPassword, newPassword)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }



    public avs<BaseResponse<Token>> loginBySms(String realName, String idNum, String visitorId) {
        return getService()
                .login(realName, idNum, visitorId)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> submitAuthInfo(String idNum, String realName, String idCardFront, String idCardBack, String idCardBody) {
        return getService()
                .authRealName(idNum, realName, idCardFront, idCardBack, idCardBody)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * Builds a multipart request with form field "file", named after the file's own name.
     */
    public avs<BaseResponse<ImageFile>> uploadImage(String imagePath) {
        File imageFile = new File(imagePath);
        // A missing file ends as an error stream at once and no request is made.
        if (!imageFile.exists()) {
            return avs.O000000o(new IllegalArgumentException("文件为空"));
        }

        // Media type multipart/form-data is attached to the file part itself.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);

        return getService()
                .uploadImage(imagePart)
                .O00000Oo((awp<BaseResponse<ImageFileDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<AddBankReceipt>> addBankReceipt(String bankCode, String cardNo) {
        return getService()
                .confirmBindBank(bankCode, cardNo)
                .O00000Oo((awp<BaseResponse<AddBankReceiptDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> removeBankCard(String bankCode, String cardNo) {
        return getService()
                .confirmRepay(bankCode, cardNo)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<List<Bank>>> getBankList() {
        return getService()
                .getAllowedBanks()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * The token is passed explicitly here, while most other calls take no token argument.
     */
    public avs<BaseResponse<UserInfo>> getUserInfo(String token) {
        return getService()
                .getUserInfo(token)
                .O00000Oo((awp<BaseResponse<UserInfoDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<BankInfo>> getBankInfo() {
        return getService()
                .getBankInfo()
                .O00000Oo((awp<BaseResponse<BankInfoDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * Only the service's unbindBankCard call is issued. The stored isLoggedIn, token and phone
     * values are left untouched.
     */
    public avs<BaseResponse<Void>> logout() {
        return getService()
                .unbindBankCard()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> verifyPhone(String code) {
        return getService()
                .updateCloudData(code)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> updateAuthInfo(String relationName1, String relationPhone1,
                                                  String relationType1, String relationName2,
                                                  String relationPhone2, String relationType2) {
        return getService()
                .submitEmergencyContact(relationName1, relationPhone1, relationType1, relationName2, relationPhone2, relationType2)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<EmergencyContact>> getEmergencyContact() {
        return getService()
                .getEmergencyInfo()
                .O00000Oo((awp<BaseResponse<EmergencyContactDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<SocialInfo>> getSocialInfo() {
        return getService()
                .getSocialInfo()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * listMap converts every AreaDTO in the list, not a single object.
     */
    public avs<BaseResponse<List<Area>>> getAreaList(String pid, String cid, String code) {
        return getService()
                .getAreas(pid, cid, code)
                .O00000Oo((awp<BaseResponse<List<AreaDTO>>, BaseResponse>) BaseResponse::listMap)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> saveAddress(String address, String provinceId,
                                               String provinceName, String cityId,
                                               String cityName, String districtId,
                                               String districtName, String position,
                                               String longitude, String latitude) {

        // the last three values are optional and sent as empty strings when missing
        position = TextUtils.isEmpty(position) ? "" : position;
        longitude = TextUtils.isEmpty(longitude) ? "" : longitude;
        latitude = TextUtils.isEmpty(latitude) ? "" : latitude;

        return getService()
                .submitJobInfo(address, provinceId, provinceName, cityId,
                        cityName, districtId, districtName, position, longitude, latitude)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<JobInfo>> getJobInfo() {
        return getService()
                .getJobInfo()
                .O00000Oo((awp<BaseResponse<JobInfoDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> submitJobInfo(String company, String position, String monthlyIncome) {
        return getService()
                .submitSocialInfo(company, position, monthlyIncome)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * Issues the getVerifyStatus call and changes no local state.
     */
    public avs<BaseResponse<Void>> deleteAccount() {
        return getService()
                .getVerifyStatus()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<RefundSwiftNumber>> getRefundSwiftNumber(long orderNum, String payCode, String customNote) {
        return getService()
                .repayLoanWithType(orderNum, payCode, customNote)
                .O00000Oo((awp<BaseResponse<RefundSwiftNumberDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Order>> getOrder(long orderNum, String payCode) {
        return getService()
                .repayLoan(orderNum, payCode)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> changePassword(String oldPass, String newPass) {
        return getService()
                .resetPassword(oldPass, newPass)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<UserInfo>> getCurrentUserInfo() {
        return getService()
                .getZhimaAuthInfo()
                .O00000Oo((awp<BaseResponse<UserInfoDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Url>> getUrl(int type) {
        return getService()
                .getAgreement(type)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Url>> getServiceUrl() {
        return getService()
                .getHelpCenter()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<String>> getAgreement() {
        return getService()
                .getZhimaAuth()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<AuthItems>> getAuthItems() {
        return getService()
                .getAuthItemStates()
                .O00000Oo((awp<BaseResponse<AuthItemStates>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<BindInfo>> getBindInfo() {
        return getService()
                .getBindInfo()
                .O00000Oo((awp<BaseResponse<BindInfoDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<RefundInfo>> getRefundInfo() {
        return getService()
                .getRepayInfo()
                .O00000Oo((awp<BaseResponse<RefundInfoDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<HomepageImages>> getHomepageImages(int type) {
        return getService()
                .getHomepageSlides(type)
                .O00000Oo((awp<BaseResponse<HomepageImageDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }


    /**
     * Loads 8 records per page. The server's maxPage is saved so that later calls past it skip the
     * network. For example, after a reply with maxPage 3, a request for page 4 answers locally
     * until resetRecyclingPage is called.
     */
    public avs<BaseResponse<List<RecyclingRecord>>> getRecyclingRecords(int page) {
        // past the last known page: answer with an empty list instead of calling the server
        if (recyclingMaxPage != -1 && page > recyclingMaxPage) {
            // The response carries code 1 and an immutable empty list, and msg stays unset.
            // Callers must not add to data.
            BaseResponse<List<RecyclingRecord>> response = new BaseResponse();
            response.data = Collections.emptyList();
            response.code = 1;
            return avs.O000000o(response);
        }

        return getService()
                .getRecyclingRecords(page, 8)
                .O00000Oo(response -> {
                    // Null data, including from a failed reply, sets the maximum to 0. Every later
                    // page above 0 is then answered locally until a reset.
                    if (response.data == null) {
                        recyclingMaxPage = 0;
                    } else {
                        recyclingMaxPage = response.data.maxPage;
                    }
                    // The conversion to the domain type happens after the page count has been
                    // recorded.
                    return response.map();
                })
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Assessment>> getAssessment(String phoneBarcode) {
        return getService()
                .checkPhonePrice(phoneBarcode)
                .O00000Oo((awp<BaseResponse<AssessmentDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<List<Bulletin>>> getBulletins() {
        return getService()
                .getBulletins()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> submitAssessment(String phoneBarcode, String assessmentId, String phoneName, String phoneColor, String phoneStorage) {
        return getService()
                .applyLoan(phoneBarcode, assessmentId, phoneName, phoneColor, phoneStorage)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<RecyclingScheduleList>> getRecyclingSchedule(long id) {
        return getService()
                .getRecyclingSchedule(id)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<RecyclingRecord>> getLatestRecyclingRecord() {
        return getService()
                .getRecyclingRecord()
                .O00000Oo((awp<BaseResponse<RecyclingRecordDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }


    /**
     * Unlike the other calls, this mapping is done by hand. Code and msg are copied, and each DTO
     * is converted in server order.
     */
    public avs<BaseResponse<List<ExtensionInfo>>> getExtensionInfos(long id) {
        return getService()
                .getExtensionInfo(id)
                .O00000Oo(response -> {
                    BaseResponse<List<ExtensionInfo>> response1 = new BaseResponse<>();
                    response1.code = response.code;
                    response1.msg = response.msg;
                    List<ExtensionInfo> extensionInfoList = new ArrayList<>();
                    // Null data still yields an empty, modifiable list, so callers never receive
                    // null here.
                    if (response.data != null) {
                        for (ExtensionInfoDTO dto : response.data) {
                            ExtensionInfo info = dto.map();
                            extensionInfoList.add(info);
                        }
                    }
                    response1.data = extensionInfoList;

                    return response1;
                })
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<String>> getAboutUs() {
        return getService()
                .getPublicNotice()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * Sends the extension value alongside the order number and pay code. It uses the same
     * RefundSwiftNumberDTO mapping as getRefundSwiftNumber.
     */
    public avs<BaseResponse<RefundSwiftNumber>> getRefundSwiftNumberByCode(long orderNum, String payCode, String extension, String customNote) {

        return getService()
                .postLoanExtension(orderNum, payCode, extension, customNote)
                .O00000Oo((awp<BaseResponse<RefundSwiftNumberDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Order>> getOrderByCode(long orderNum, String payCode, String extensionNo, String customNote) {
        return getService()
                .postLoanExtensionOrder(orderNum, payCode, extensionNo, customNote)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> updateBankInfo(String bankCode, String cardNo) {
        return getService()
                .confirmExtension(bankCode, cardNo)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<String>> getHotline() {
        return getService()
                .getLoanMax()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<String>> getTermsOfService() {
        return getService()
                .getPaymentMethod()
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> submitFeedback(String feedback) {
        // The first argument is always 1 for feedback.
        return getService()
                .uploadAuthBigData(1, feedback)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<PaymentType>> getPaymentType() {
        return getService()
                .getOfflineInfo()
                .O00000Oo((awp<BaseResponse<PaymentTypeDTO>, BaseResponse>) BaseResponse::map)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    public avs<BaseResponse<Void>> changePhone(String oldPhone, String newPhone) {
        return getService()
                .fetchAuthUserInfo(oldPhone, newPhone)
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());

    }

    /**
     * Same paging scheme as getRecyclingRecords, but with 10 items per page. The stored maximum is
     * shared by every type value. After a type change, the old maximum still decides which pages
     * skip the server until resetCouponPage is called.
     */
    public avs<BaseResponse<List<Coupon>>> getCoupons(int page, int type) {
        if (couponMaxPage != -1 && page > couponMaxPage) {
            BaseResponse<List<Coupon>> response = new BaseResponse();
            response.data = Collections.emptyList();
            response.code = 1;
            return avs.O000000o(response);
        }

        return getService()
                .getCoupons(page, 10, type)
                .O00000Oo(response -> {
                    // Null data stops further coupon paging until resetCouponPage is called.
                    if (response.data == null) {
                        couponMaxPage = 0;
                    } else {
                        couponMaxPage = response.data.maxPage;
                    }
                    return response.map();
                })
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }

    /**
     * Same paging scheme, 10 items per page, with its own counter independent of the coupon list.
     */
    public avs<BaseResponse<List<CouponRecord>>> getCouponRecords (int page) {

        if (couponRecordMaxPage != -1 && page > couponRecordMaxPage) {
            BaseResponse<List<CouponRecord>> response = new BaseResponse();
            response.data = Collections.emptyList();
            response.code = 1;
            return avs.O000000o(response);
        }

        return getService()
                .getCouponRecords(page, 10)
                .O00000Oo(response -> {
                    // Null data stops further record paging until resetCouponRecordPage is called.
                    if (response.data == null) {
                        couponRecordMaxPage = 0;
                    } else {
                        couponRecordMaxPage = response.data.maxPage;
                    }
                    return response.map();
                })
                .O000000o(awa.O000000o())
                .O00000Oo(azr.O00000Oo());
    }


    /**
     * Call this before reloading from the first page. Otherwise, pages above an old or zero
     * maximum return the local empty response instead of fresh data.
     */
    public void resetRecyclingPage() {
        recyclingMaxPage = -1;
    }

    /**
     * -1 until a response has arrived since the last reset. 0 after a reply without data.
     */
    public int getRecyclingMaxPage() {
        return recyclingMaxPage;
    }

    /**
     * Next getCoupons call always reaches the server, whatever page is asked for.
     */
    public void resetCouponPage() {
        couponMaxPage = -1;
    }

    public int getCouponMaxPage() {
        return couponMaxPage;
    }

    /**
     * Next getCouponRecords call always reaches the server, whatever page is asked for.
     */
    public void resetCouponRecordPage() {
        couponRecordMaxPage = -1;
    }

    public int getCouponRecordMaxPage() {
        return couponRecordMaxPage;
    }
}
