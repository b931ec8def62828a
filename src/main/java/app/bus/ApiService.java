package app.bus;

import com.health.yanhe.calendar.bean.NewSchedule;
import com.health.yanhe.family.request.DelMessRequest;
import com.health.yanhe.family.request.FollowInfoRequest;
import com.health.yanhe.family.request.RemarkRequest;
import com.health.yanhe.family.request.UserDataRequest;
import com.health.yanhe.mine.store.DialBean;
import com.health.yanhe.module.request.BpStandardRequest;
import com.health.yanhe.module.request.CheckEmailCodeRequest;
import com.health.yanhe.module.request.EmailRequest;
import com.health.yanhe.module.request.EmailSetPassWord;
import com.health.yanhe.module.request.HeightRequest;
import com.health.yanhe.module.request.MonthDataRequest;
import com.health.yanhe.module.request.MonthSchedule;
import com.health.yanhe.module.request.PhoneEmailLoginRequest;
import com.health.yanhe.module.request.ReSetPasswordRequest;
import com.health.yanhe.module.request.ScheduleCreate;
import com.health.yanhe.module.request.ScheduleDel;
import com.health.yanhe.module.request.SetPasswordRequest;
import com.health.yanhe.module.request.SmsLoginRequest;
import com.health.yanhe.module.request.SmsRequest;
import com.health.yanhe.module.request.UnitRequest;
import com.health.yanhe.module.request.UpdateBaseInfo;
import com.health.yanhe.module.request.UpdateUserInfo;
import com.health.yanhe.module.request.WatchLogRequest;
import com.health.yanhe.module.request.WatchVersonBean;
import com.health.yanhe.module.request.WeightDelRequest;
import com.health.yanhe.module.request.WeightRequest;
import com.yanhe.server.protobuf.HealthOuterClass;
import com.zhpan.idea.net.module.BasicResponse;

import i.a.k_2;

import java.util.List;
import java.util.Map;

import q.y;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit接口
 */
public interface ApiService {

    /* ===== 认证 ===== */
    @POST("yhe/user/phone/sms")
    k_2<BasicResponse> sendSmsCode(@Body SmsRequest data);

    @POST("yhe/user/phone/code/valid")
    k_2<BasicResponse> validatePhoneCode(@Body SmsLoginRequest data);

    @POST("yhe/user/email/code")
    k_2<BasicResponse> sendEmailCode(@Body EmailRequest data);

    @POST("yhe/user/email/code/valid")
    k_2<BasicResponse> validateEmailCode(@Body CheckEmailCodeRequest data);

    @POST("yhe/user/email/register")
    k_2<BasicResponse> registerByEmail(@Body EmailSetPassWord data);

    @POST("yhe/user/pwd/login")
    k_2<BasicResponse> loginWithPassword(@Body PhoneEmailLoginRequest data);

    @POST("yhe/user/password/reset")
    k_2<BasicResponse> resetPassword(@Body ReSetPasswordRequest data);

    @POST("yhe/user/password/set")
    k_2<BasicResponse> setNewPassword(@Body ReSetPasswordRequest data);

    @POST("yhe/user/logout")
    k_2<BasicResponse> logout();

    @POST("/yhe/user/close/account")
    k_2<BasicResponse> closeAccount();

    @GET("/yhe/common/telephone/code")
    k_2<BasicResponse> getTelephoneCode();

    @GET("/yhe/common/country/code")
    k_2<BasicResponse> getCountryCode();

    /* ===== 用户 ===== */
    @GET("yhe/user/info")
    k_2<BasicResponse> getUserInfo();

    @POST("yhe/user/complete/info")
    k_2<BasicResponse> completeUnitInfo(@Body UnitRequest data);

    @POST("yhe/user/complete/info")
    k_2<BasicResponse> updateBaseInfo(@Body UpdateBaseInfo data);

    @POST("yhe/user/complete/info")
    k_2<BasicResponse> updateUserInfo(@Body UpdateUserInfo data);

    @POST("yhe/user/password/set")
    k_2<BasicResponse> setPassword(@Body SetPasswordRequest data);

    @Multipart
    @POST("yhe/oss/user/head")
    k_2<BasicResponse> uploadUserHead(@Part y.c file);

    @POST("yhe/device/bind")
    k_2<BasicResponse> bindDevice();

    @POST("yhe/device/unbind")
    k_2<BasicResponse> unbindDevice();

    /* ===== 日程 ===== */
    @POST("yhe/schedule/list/month")
    k_2<BasicResponse> listMonthSchedule(@Body MonthSchedule data);

    @GET("yhe/schedule/list/day")
    k_2<BasicResponse> listDaySchedule(@Query("dayTime") String dayTime);

    @POST("yhe/schedule/create")
    k_2<BasicResponse> createSchedule(@Body ScheduleCreate data);

    @POST("yhe/schedule/edit")
    k_2<BasicResponse> editSchedule(@Body NewSchedule data);

    @POST("yhe/schedule/delete")
    k_2<BasicResponse> deleteSchedule(@Body ScheduleDel data);

    /* ===== 健康 ===== */
    @POST("/yhe/health/data/load")
    k_2<HealthOuterClass.HealthHistory> loadHealthData(@Body MonthDataRequest data);

    @POST("/yhe/raw/create")
    k_2<BasicResponse> createWatchLog(@Body WatchLogRequest data);

    @POST("/yhe/device/sync/watch/version")
    k_2<BasicResponse> syncWatchVersion(@Body WatchVersonBean data);

    @GET("/yhe/user/sync")
    k_2<BasicResponse> syncUser();

    /* ===== 体重 ===== */
    @POST("yhe/user/complete/info")
    k_2<BasicResponse> completeWeightInfo(@Body WeightRequest data);

    @POST("yhe/user/complete/info")
    k_2<BasicResponse> completeHeightInfo(@Body HeightRequest data);

    @POST("yhe/user/complete/info")
    k_2<BasicResponse> completeBpStandardInfo(@Body BpStandardRequest data);

    @GET("/yhe/user/weight/all")
    k_2<BasicResponse> getAllWeights();

    @POST("/yhe/user/weight/remove")
    k_2<BasicResponse> removeWeight(@Body WeightDelRequest data);

    /* ===== 家庭 ===== */
    @GET("/yhe/family/followmes")
    k_2<BasicResponse> getFollowMes();

    @POST("/yhe/family/follow")
    k_2<BasicResponse> follow(@Body FollowInfoRequest data);

    @POST("/yhe/family/agree")
    k_2<BasicResponse> agreeFollow(@Body FollowInfoRequest data);

    @POST("/yhe/family/unfollow")
    k_2<BasicResponse> unfollow(@Body FollowInfoRequest data);

    @POST("/yhe/family/unauth")
    k_2<BasicResponse> unauthFollow(@Body FollowInfoRequest data);

    @GET("/yhe/family/myfollower")
    k_2<BasicResponse> getMyFollowers();

    @POST("/yhe/family/update/remarks")
    k_2<BasicResponse> updateRemarks(@Body RemarkRequest data);

    @POST("/yhe/family/health/detail")
    k_2<BasicResponse> getFamilyHealthDetail(@Body UserDataRequest data);

    /* ===== 表盘 ===== */
    @GET("/yhe/dial/list")
    k_2<BasicResponse> getDialList();

    @GET("/yhe/ota/latest")
    k_2<BasicResponse> getOtaLatest(@QueryMap Map<String, String> params);

    /* ===== 系统 ===== */
    @GET("/yhe/common/hrv/sn")
    k_2<BasicResponse> getHrvSn();

    @GET("yhe/common/weather/current")
    k_2<BasicResponse> getCurrentWeather(@QueryMap Map<String, Float> params);

    @Multipart
    @POST("/yhe/feedback")
    k_2<BasicResponse> submitFeedback(
            @Part List<y.c> file1,
            @Part("content") String content,
            @Part("contact") String contact
    );

    @GET("/yhe/family/search")
    k_2<BasicResponse> searchFamily(@Query("q") String keyword);

    @GET("/yhe/message/list")
    k_2<BasicResponse> getMessageList();

    @POST(" /yhe/message/delete")
    k_2<BasicResponse> deleteMessage(@Body DelMessRequest data);

    @POST("/yhe/dial/detail")
    k_2<BasicResponse> getDialDetail(@Body DialBean dial);
}
