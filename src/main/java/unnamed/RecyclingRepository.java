/*
 * Holds one shared repository that turns each remote call of PhoneRecyclingApi into an Observable.
 * Where the service returns a DTO, the stream first converts it to the app-side type with
 * BaseResponse.map, listMap or an inline mapper. Three list queries share paging state: each keeps
 * the last maxPage the server reported and answers later requests for higher pages locally with an
 * empty list, until the matching reset method sets it back to -1. Login flags and the phone number
 * live in Paper storage rather than in fields, so they outlive this object.
 */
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
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Process-wide repository. It persists a few login values through Paper and wraps each service
 * call in a stream. Every request method applies observeOn(AndroidSchedulers.mainThread()) and then
 * subscribeOn(Schedulers.io()) as its last two steps, so new methods should keep that order.
 */
@SuppressWarnings("WeakerAccess")
public class RecyclingRepository {

    /**
     * Highest page the server last reported for recycling records. -1 means not known yet, so the
     * next request always goes to the server; 0 is stored when a response came back without data.
     */
    private int recyclingMaxPage = -1;
    /**
     * Same paging limit for coupons, but one value serves every coupon type passed to getCoupons.
     */
    private int couponMaxPage = -1;
    /**
     * Paging limit for coupon records, with the same -1 and 0 meanings as recyclingMaxPage.
     */
    private int couponRecordMaxPage = -1;

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private RecyclingRepository() {}

    /**
     * The first call loads InstanceHolder, and JVM class initialization runs its initializer once,
     * so every caller gets the same object and the same paging state.
     */
    public static RecyclingRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Asked for on every request instead of cached in a field, so each call uses whatever
     * ApiServiceProvider hands out at that moment.
     */
    private PhoneRecyclingApi getService() {
        return ApiServiceProvider.getApiService();
    }

    /**
     * Its field is built only when the class is first loaded, which happens on the first
     * getInstance call, not when RecyclingRepository itself loads.
     */
    static class InstanceHolder {
        private static final RecyclingRepository INSTANCE = new RecyclingRepository();
    }

    /**
     * Paper returns the given default when the key was never written, so this is false until
     * setLoggedIn(true) has run.
     */
    public boolean isLoggedIn() {
        return Paper.book().read("isLoggedIn", false);
    }

    /**
     * Writes the same "isLoggedIn" key that isLoggedIn reads.
     */
    public void setLoggedIn(boolean loggedIn) {
        Paper.book().write("isLoggedIn", loggedIn);
    }

    /**
     * Kept under the key "token". getUserInfo takes its token as an argument rather than reading
     * this stored value.
     */
    public void saveToken(String token) {
        Paper.book().write("token", token);
    }

    /**
     * Stored under "phone"; getPhone reads the same key back.
     */
    public void savePhone(String phone) {
        Paper.book().write("phone", phone);
    }

    /**
     * Returns an empty string, not null, when no phone was ever saved.
     */
    public String getPhone() {
        return Paper.book().read("phone", "");
    }

    /**
     * The boolean becomes the string "1" for an old user and null otherwise; the phone is
     * forwarded unchanged.
     */
    public Observable<BaseResponse<Void>> requestVerifyCode(boolean isOldUser, String phone) {
        return getService()
                .sendVerificationCode(isOldUser ? "1" : null, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the four-argument login overload; loginBySms uses a three-argument one that returns the
     * same Token type.
     */
    public Observable<BaseResponse<Token>> login(String phone, String verifyCode, String loginCode, String androidId) {
        return getService()
                .login(phone, verifyCode, loginCode, androidId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls the three-argument resetPassword overload, which also takes the mobile number;
     * changePassword uses the two-argument one.
     */
    public Observable<BaseResponse<Void>> updatePassword(String mobile, String oldPassword, String newPassword) {
        return getService()
                .resetPassword(mobile, oldPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }



    /**
     * Passes name, ID number and visitor id to the three-argument login overload, in that order.
     */
    public Observable<BaseResponse<Token>> loginBySms(String realName, String idNum, String visitorId) {
        return getService()
                .login(realName, idNum, visitorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The three image values are plain strings here and go to authRealName after idNum and
     * realName, in the order received.
     */
    public Observable<BaseResponse<Void>> submitAuthInfo(String idNum, String realName, String idCardFront, String idCardBack, String idCardBody) {
        return getService()
                .authRealName(idNum, realName, idCardFront, idCardBack, idCardBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds a multipart upload from a path on disk and maps the returned ImageFileDTO to
     * ImageFile.
     */
    public Observable<BaseResponse<ImageFile>> uploadImage(String imagePath) {
        File imageFile = new File(imagePath);
        // Checked before any request is built, so a missing path never reaches the network.
        if (!imageFile.exists()) {
            // Returned before observeOn and subscribeOn are attached, so this error reaches the
            // subscriber on the thread that subscribes, not on the main thread.
            return Observable.error(new IllegalArgumentException("文件为空"));
        }

        // OkHttp reads the file content when the request body is written, not here, so the file
        // has to still exist when the call runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The part is sent under the form field name "file", with the file's own name as its
        // filename.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);

        // The cast gives the compiler the source and target types for the BaseResponse::map method
        // reference; the same pattern recurs in the methods below.
        return getService()
                .uploadImage(imagePart)
                .map((Function<BaseResponse<ImageFileDTO>, BaseResponse<ImageFile>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends bank code and card number to confirmBindBank and converts the AddBankReceiptDTO in the
     * answer.
     */
    public Observable<BaseResponse<AddBankReceipt>> addBankReceipt(String bankCode, String cardNo) {
        return getService()
                .confirmBindBank(bankCode, cardNo)
                .map((Function<BaseResponse<AddBankReceiptDTO>, BaseResponse<AddBankReceipt>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Goes through confirmRepay with the same two values; the Void result means callers only check
     * code and message.
     */
    public Observable<BaseResponse<Void>> removeBankCard(String bankCode, String cardNo) {
        return getService()
                .confirmRepay(bankCode, cardNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The bank list arrives already as Bank objects, so no conversion step is needed.
     */
    public Observable<BaseResponse<List<Bank>>> getBankList() {
        return getService()
                .getAllowedBanks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The token is forwarded as given and the UserInfoDTO is converted; getCurrentUserInfo yields
     * the same type without taking a token.
     */
    public Observable<BaseResponse<UserInfo>> getUserInfo(String token) {
        return getService()
                .getUserInfo(token)
                .map((Function<BaseResponse<UserInfoDTO>, BaseResponse<UserInfo>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Converts BankInfoDTO to BankInfo before switching to the main thread.
     */
    public Observable<BaseResponse<BankInfo>> getBankInfo() {
        return getService()
                .getBankInfo()
                .map((Function<BaseResponse<BankInfoDTO>, BaseResponse<BankInfo>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments; the service call alone decides which card is affected.
     */
    public Observable<BaseResponse<Void>> unbindBankCard() {
        return getService()
                .unbindBankCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Forwards the code to updateCloudData.
     */
    public Observable<BaseResponse<Void>> verifyPhone(String code) {
        return getService()
                .updateCloudData(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Forwards two contacts, each as name, phone and type, in that order, to
     * submitEmergencyContact; none of the six values is checked here.
     */
    public Observable<BaseResponse<Void>> updateAuthInfo(String relationName1, String relationPhone1,
                                                  String relationType1, String relationName2,
                                                  String relationPhone2, String relationType2) {
        return getService()
                .submitEmergencyContact(relationName1, relationPhone1, relationType1, relationName2, relationPhone2, relationType2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the stored contacts back and converts EmergencyContactDTO to EmergencyContact.
     */
    public Observable<BaseResponse<EmergencyContact>> getEmergencyContact() {
        return getService()
                .getEmergencyInfo()
                .map((Function<BaseResponse<EmergencyContactDTO>, BaseResponse<EmergencyContact>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * SocialInfo comes back from the service in its final form, so it is passed through unchanged.
     */
    public Observable<BaseResponse<SocialInfo>> getSocialInfo() {
        return getService()
                .getSocialInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The three ids are forwarded unchanged, and listMap converts each AreaDTO in the returned
     * list to an Area.
     */
    public Observable<BaseResponse<List<Area>>> getAreaList(String pid, String cid, String code) {
        return getService()
                .getAreas(pid, cid, code)
                .map((Function<BaseResponse<List<AreaDTO>>, BaseResponse<List<Area>>>) BaseResponse::listMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse<Void>> saveAddress(String address, String provinceId,
                                               String provinceName, String cityId,
                                               String cityName, String districtId,
                                               String districtName, String position,
                                               String longitude, String latitude) {

        // the last three values are optional and sent as empty strings when missing
        position = TextUtils.isEmpty(position) ? "" : position;
        // TextUtils.isEmpty is true for both null and "", so a null longitude or latitude is sent
        // as "" as well.
        longitude = TextUtils.isEmpty(longitude) ? "" : longitude;
        latitude = TextUtils.isEmpty(latitude) ? "" : latitude;

        // The other seven values go through as passed, including any null.
        return getService()
                .submitJobInfo(address, provinceId, provinceName, cityId,
                        cityName, districtId, districtName, position, longitude, latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Converts the JobInfoDTO answer to JobInfo.
     */
    public Observable<BaseResponse<JobInfo>> getJobInfo() {
        return getService()
                .getJobInfo()
                .map((Function<BaseResponse<JobInfoDTO>, BaseResponse<JobInfo>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends company, position and monthly income to submitSocialInfo, in that order.
     */
    public Observable<BaseResponse<Void>> submitJobInfo(String company, String position, String monthlyIncome) {
        return getService()
                .submitSocialInfo(company, position, monthlyIncome)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getVerifyStatus with no arguments and returns only the response code and message.
     */
    public Observable<BaseResponse<Void>> deleteAccount() {
        return getService()
                .getVerifyStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The order number, pay code and note go to repayLoanWithType; the answer's
     * RefundSwiftNumberDTO is converted before delivery.
     */
    public Observable<BaseResponse<RefundSwiftNumber>> getRefundSwiftNumber(long orderNum, String payCode, String customNote) {
        return getService()
                .repayLoanWithType(orderNum, payCode, customNote)
                .map((Function<BaseResponse<RefundSwiftNumberDTO>, BaseResponse<RefundSwiftNumber>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses repayLoan, whose answer is already an Order, so there is no mapping step.
     */
    public Observable<BaseResponse<Order>> getOrder(long orderNum, String payCode) {
        return getService()
                .repayLoan(orderNum, payCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Two-argument resetPassword overload, with no mobile number; compare updatePassword.
     */
    public Observable<BaseResponse<Void>> changePassword(String oldPass, String newPass) {
        return getService()
                .resetPassword(oldPass, newPass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getZhimaAuthInfo and converts the same UserInfoDTO type that getUserInfo converts.
     */
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        return getService()
                .getZhimaAuthInfo()
                .map((Function<BaseResponse<UserInfoDTO>, BaseResponse<UserInfo>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The int type is forwarded to getAgreement unchanged.
     */
    public Observable<BaseResponse<Url>> getUrl(int type) {
        return getService()
                .getAgreement(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getHelpCenter, which also answers with a Url.
     */
    public Observable<BaseResponse<Url>> getServiceUrl() {
        return getService()
                .getHelpCenter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getZhimaAuth and hands its string on unchanged.
     */
    public Observable<BaseResponse<String>> getAgreement() {
        return getService()
                .getZhimaAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Converts the AuthItemStates the service returns into AuthItems.
     */
    public Observable<BaseResponse<AuthItems>> getAuthItems() {
        return getService()
                .getAuthItemStates()
                .map((Function<BaseResponse<AuthItemStates>, BaseResponse<AuthItems>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Converts BindInfoDTO to BindInfo.
     */
    public Observable<BaseResponse<BindInfo>> getBindInfo() {
        return getService()
                .getBindInfo()
                .map((Function<BaseResponse<BindInfoDTO>, BaseResponse<BindInfo>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getRepayInfo and converts RefundInfoDTO to RefundInfo.
     */
    public Observable<BaseResponse<RefundInfo>> getRefundInfo() {
        return getService()
                .getRepayInfo()
                .map((Function<BaseResponse<RefundInfoDTO>, BaseResponse<RefundInfo>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The int type picks which slides getHomepageSlides returns; HomepageImageDTO becomes
     * HomepageImages.
     */
    public Observable<BaseResponse<HomepageImages>> getHomepageImages(int type) {
        return getService()
                .getHomepageSlides(type)
                .map((Function<BaseResponse<HomepageImageDTO>, BaseResponse<HomepageImages>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


    /**
     * Pages go out eight at a time. Example: once a response reports maxPage 3, requesting page 4
     * returns an empty list without a request, while page 3 still goes to the server.
     */
    public Observable<BaseResponse<List<RecyclingRecord>>> getRecyclingRecords(int page) {
        // past the last known page: answer with an empty list instead of calling the server
        if (recyclingMaxPage != -1 && page > recyclingMaxPage) {
            // Built with code 1 and an immutable empty list; Observable.just emits at once on the
            // subscribing thread, since no schedulers are attached on this path.
            BaseResponse<List<RecyclingRecord>> response = new BaseResponse();
            response.data = Collections.emptyList();
            response.code = 1;
            return Observable.just(response);
        }

        return getService()
                .getRecyclingRecords(page, 8)
                .<BaseResponse<List<RecyclingRecord>>>map(response -> {
                    // With no data the limit becomes 0, so every later page above 0 is answered
                    // locally until resetRecyclingPage sets it back to -1.
                    if (response.data == null) {
                        recyclingMaxPage = 0;
                    } else {
                        // Updated on each server answer, so a changed maxPage replaces the older
                        // one.
                        recyclingMaxPage = response.data.maxPage;
                    }
                    // The paging wrapper is dropped here, and the stream carries only the
                    // converted list.
                    return response.map();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Looks up the price for the barcode through checkPhonePrice and converts AssessmentDTO to
     * Assessment.
     */
    public Observable<BaseResponse<Assessment>> getAssessment(String phoneBarcode) {
        return getService()
                .checkPhonePrice(phoneBarcode)
                .map((Function<BaseResponse<AssessmentDTO>, BaseResponse<Assessment>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Bulletins are delivered as the service returns them.
     */
    public Observable<BaseResponse<List<Bulletin>>> getBulletins() {
        return getService()
                .getBulletins()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The five values go to applyLoan in the order received.
     */
    public Observable<BaseResponse<Void>> submitAssessment(String phoneBarcode, String assessmentId, String phoneName, String phoneColor, String phoneStorage) {
        return getService()
                .applyLoan(phoneBarcode, assessmentId, phoneName, phoneColor, phoneStorage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The id is forwarded as a long; the schedule list needs no conversion.
     */
    public Observable<BaseResponse<RecyclingScheduleList>> getRecyclingSchedule(long id) {
        return getService()
                .getRecyclingSchedule(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no id, and converts the single RecyclingRecordDTO returned by getRecyclingRecord.
     */
    public Observable<BaseResponse<RecyclingRecord>> getLatestRecyclingRecord() {
        return getService()
                .getRecyclingRecord()
                .map((Function<BaseResponse<RecyclingRecordDTO>, BaseResponse<RecyclingRecord>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


    /**
     * Converts by hand instead of with listMap. A null data list becomes an empty ArrayList, so
     * subscribers get an empty list, never null.
     */
    public Observable<BaseResponse<List<ExtensionInfo>>> getExtensionInfos(long id) {
        return getService()
                .getExtensionInfo(id)
                .map(response -> {
                    // A new response object carries over only code and msg from the service answer
                    // before the list is filled.
                    BaseResponse<List<ExtensionInfo>> result = new BaseResponse<>();
                    result.code = response.code;
                    result.msg = response.msg;
                    List<ExtensionInfo> extensionInfoList = new ArrayList<>();
                    if (response.data != null) {
                        // Each DTO is converted in turn, so the output keeps the server's order.
                        for (ExtensionInfoDTO dto : response.data) {
                            extensionInfoList.add(dto.map());
                        }
                    }
                    result.data = extensionInfoList;

                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the string from getPublicNotice unchanged.
     */
    public Observable<BaseResponse<String>> getAboutUs() {
        return getService()
                .getPublicNotice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Like getRefundSwiftNumber, with an extension value passed to postLoanExtension between the
     * pay code and the note.
     */
    public Observable<BaseResponse<RefundSwiftNumber>> getRefundSwiftNumberByCode(long orderNum, String payCode, String extension, String customNote) {

        return getService()
                .postLoanExtension(orderNum, payCode, extension, customNote)
                .map((Function<BaseResponse<RefundSwiftNumberDTO>, BaseResponse<RefundSwiftNumber>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same four values to postLoanExtensionOrder, whose answer is already an Order.
     */
    public Observable<BaseResponse<Order>> getOrderByCode(long orderNum, String payCode, String extensionNo, String customNote) {
        return getService()
                .postLoanExtensionOrder(orderNum, payCode, extensionNo, customNote)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends bank code and card number to confirmExtension; only code and message come back.
     */
    public Observable<BaseResponse<Void>> updateBankInfo(String bankCode, String cardNo) {
        return getService()
                .confirmExtension(bankCode, cardNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the string from getLoanMax as-is.
     */
    public Observable<BaseResponse<String>> getHotline() {
        return getService()
                .getLoanMax()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the string from getPaymentMethod as-is.
     */
    public Observable<BaseResponse<String>> getTermsOfService() {
        return getService()
                .getPaymentMethod()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The feedback text goes to uploadAuthBigData as its second argument, after a fixed first
     * argument of 1.
     */
    public Observable<BaseResponse<Void>> submitFeedback(String feedback) {
        return getService()
                .uploadAuthBigData(1, feedback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls getOfflineInfo and converts PaymentTypeDTO to PaymentType.
     */
    public Observable<BaseResponse<PaymentType>> getPaymentType() {
        return getService()
                .getOfflineInfo()
                .map((Function<BaseResponse<PaymentTypeDTO>, BaseResponse<PaymentType>>) BaseResponse::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends old and new phone to fetchAuthUserInfo. The value stored by savePhone is not changed
     * here.
     */
    public Observable<BaseResponse<Void>> changePhone(String oldPhone, String newPhone) {
        return getService()
                .fetchAuthUserInfo(oldPhone, newPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    /**
     * Same early-return rule as getRecyclingRecords, but couponMaxPage ignores type, so a limit
     * learned for one type also caps requests for another type until resetCouponPage runs.
     */
    public Observable<BaseResponse<List<Coupon>>> getCoupons(int page, int type) {
        if (couponMaxPage != -1 && page > couponMaxPage) {
            BaseResponse<List<Coupon>> response = new BaseResponse();
            response.data = Collections.emptyList();
            response.code = 1;
            return Observable.just(response);
        }

        // Pages of ten, with the type forwarded as the third argument.
        return getService()
                .getCoupons(page, 10, type)
                .<BaseResponse<List<Coupon>>>map(response -> {
                    // A response without data sets the limit to 0, so later pages above 0 return
                    // an empty list locally.
                    if (response.data == null) {
                        couponMaxPage = 0;
                    } else {
                        couponMaxPage = response.data.maxPage;
                    }
                    return response.map();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Pages of ten with no type filter; the limit is held apart from the coupon list.
     */
    public Observable<BaseResponse<List<CouponRecord>>> getCouponRecords (int page) {

        // Answered locally with code 1 and an empty list once the page passes the last maxPage
        // reported.
        if (couponRecordMaxPage != -1 && page > couponRecordMaxPage) {
            BaseResponse<List<CouponRecord>> response = new BaseResponse();
            response.data = Collections.emptyList();
            response.code = 1;
            return Observable.just(response);
        }

        return getService()
                .getCouponRecords(page, 10)
                .<BaseResponse<List<CouponRecord>>>map(response -> {
                    // A missing data object sets the limit to 0, which blocks every later page
                    // above 0 until resetCouponRecordPage.
                    if (response.data == null) {
                        couponRecordMaxPage = 0;
                    } else {
                        couponRecordMaxPage = response.data.maxPage;
                    }
                    return response.map();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


    /**
     * Sets the limit back to unknown so the next getRecyclingRecords call, for any page, goes to
     * the server.
     */
    public void resetRecyclingPage() {
        recyclingMaxPage = -1;
    }

    /**
     * Still -1 before the first answer, and 0 after an answer without data.
     */
    public int getRecyclingMaxPage() {
        return recyclingMaxPage;
    }

    /**
     * Clears the coupon limit for every type at once, since they share one field.
     */
    public void resetCouponPage() {
        couponMaxPage = -1;
    }

    /**
     * Returns -1, 0 or the last maxPage reported by getCoupons.
     */
    public int getCouponMaxPage() {
        return couponMaxPage;
    }

    /**
     * The next getCouponRecords call, for any page, then goes to the server again.
     */
    public void resetCouponRecordPage() {
        couponRecordMaxPage = -1;
    }

    /**
     * Returns -1 until getCouponRecords has received at least one answer.
     */
    public int getCouponRecordMaxPage() {
        return couponRecordMaxPage;
    }
}
