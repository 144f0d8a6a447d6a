package com.jalladex.adshell.http;

import com.jalladex.adshell.newapi.yunyuan.bean.YYNewsBean;

import i.a.a.b.e;

import java.util.Map;

import n.b0.d_2;
import n.b0.f_2;
import n.b0.o;
import n.b0.t;

public interface AdHttpService {

    @f_2("/common/v1/ads/config")
    e<BaseResponse<AdBean>> fetchAdConfig();

    @n.b0.e
    @o("/common/v1/report/data")
    e<BaseResponse> reportData(@d_2 Map<String, Object> params);

    @f_2("/common/v3/feed/lists")
    e<BaseResponse<YYNewsBean>> fetchYYNews(@t("page_size") int pageSize,
                                            @t("channel_id") String channelId,
                                            @t("user_id") String userId,
                                            @t("place_id") String placeId);

    @f_2("/common/v1/message/list")
    e<BaseResponse<YYNewsBean>> fetchNewsList(@t("page_size") int pageSize,
                                            @t("channel_id") String channelId,
                                            @t("user_id") String userId,
                                            @t("place_id") String placeId);

}
