/*
 * Retrofit declaration of the ad backend endpoints: ad config fetch, data reporting and two news
 * list queries. Each call returns an RxJava3 Observable of BaseResponse, built by
 * AdHttpManager.create.
 */
package com.jalladex.adshell.http;

import com.jalladex.adshell.newapi.yunyuan.bean.YYNewsBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdHttpService {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root and drops any path
     * part of the base URL.
     */
    @GET("/common/v1/ads/config")
    Observable<BaseResponse<AdBean>> fetchAdConfig();

    /**
     * Sends every map entry as a form field; a map holding a null value makes Retrofit reject the
     * call.
     */
    @FormUrlEncoded
    @POST("/common/v1/report/data")
    Observable<BaseResponse> reportData(@FieldMap Map<String, Object> params);

    @GET("/common/v3/feed/lists")
    Observable<BaseResponse<YYNewsBean>> fetchYYNews(@Query("page_size") int pageSize,
                                                     @Query("channel_id") String channelId,
                                                     @Query("user_id") String userId,
                                                     @Query("place_id") String placeId);

    /**
     * Takes the same query parameters and result type as fetchYYNews but calls a different
     * endpoint.
     */
    @GET("/common/v1/message/list")
    Observable<BaseResponse<YYNewsBean>> fetchNewsList(@Query("page_size") int pageSize,
                                                       @Query("channel_id") String channelId,
                                                       @Query("user_id") String userId,
                                                       @Query("place_id") String placeId);

}
