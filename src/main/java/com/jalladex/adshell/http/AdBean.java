/*
 * Gson data model for the ad configuration payload that AdHttpService.fetchAdConfig returns inside
 * BaseResponse. The root holds three lists: app configs, ad places and splash configs. Each
 * AdPlace carries display limits, its own list of AdSource entries and an optional NewsConfigs
 * block. That block holds channels and NewsAd entries, and each NewsAd nests a further AdSource
 * list. The only logic is AdSource.compareTo, which orders sources by priority; everything else is
 * a field Gson fills through @SerializedName. A JSON key missing from the response leaves its
 * field at the Java default: null for objects and lists, 0 for numbers.
 */
package com.jalladex.adshell.http;

import com.google.gson.annotations.SerializedName;
import com.yunyuan.baselib.base.bean.BaseBean;

import java.util.List;

public class AdBean extends BaseBean {

    /**
     * One entry per ad_configs element, each pairing an app_id with an app_type; null if the key
     * is absent.
     */
    @SerializedName("ad_configs")
    private List<AdConfig> adConfigs;
    /**
     * Per-place settings, keyed in JSON as ad_place_list; callers must null-check before
     * iterating.
     */
    @SerializedName("ad_place_list")
    private List<AdPlace> adPlaces;
    /**
     * Declared as a list even though its key is splash_config, so the JSON value must be an array.
     */
    @SerializedName("splash_config")
    private List<SplashConfig> splashConfig;


    /**
     * Referenced from AdSource.sdkDefaultPlaceId; holds one place ID string each under the csj and
     * gdt keys, either of which may be null.
     */
    public static class SdkDefaultPlaceId extends BaseBean {

        @SerializedName("csj")
        private String csjPlaceId;
        @SerializedName("gdt")
        private String gdtPlaceId;

        public String getCsjPlaceId() {
            return csjPlaceId;
        }

        public String getGdtPlaceId() {
            return gdtPlaceId;
        }

        public void setCsjPlaceId(String csjPlaceId) {
            this.csjPlaceId = csjPlaceId;
        }

        public void setGdtPlaceId(String gdtPlaceId) {
            this.gdtPlaceId = gdtPlaceId;
        }
    }

    /**
     * One element of an AdSource operation_list; every field is a String, including interstitial
     * and reward_video, so any numeric or flag meaning must be parsed by the caller.
     */
    public static class OperationData extends BaseBean {

        @SerializedName("interact_id")
        private String interactId;
        @SerializedName("type")
        private String type;
        @SerializedName("button_text")
        private String buttonTxt;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("deeplink")
        private String deeplink;
        @SerializedName("url")
        private String url;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("interstitial")
        private String intersTitial;
        @SerializedName("reward_video")
        private String rewardVideo;
        /**
         * Mapped from ad_use_type; this class does not validate the value.
         */
        @SerializedName("ad_use_type")
        private String adUseType;

        public String getAdUseType() {
            return adUseType;
        }

        public String getButtonTxt() {
            return buttonTxt;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getInteractId() {
            return interactId;
        }

        public String getIntersTitial() {
            return intersTitial;
        }

        public String getRewardVideo() {
            return rewardVideo;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAdUseType(String adUseType) {
            this.adUseType = adUseType;
        }

        public void setButtonTxt(String buttonTxt) {
            this.buttonTxt = buttonTxt;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setInteractId(String interactId) {
            this.interactId = interactId;
        }

        public void setIntersTitial(String intersTitial) {
            this.intersTitial = intersTitial;
        }

        public void setRewardVideo(String rewardVideo) {
            this.rewardVideo = rewardVideo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A news channel with an ID and a title; it can come from JSON or be built directly with the
     * two-argument constructor.
     */
    public static class Channel extends BaseBean {
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("title")
        private String title;

        /**
         * An explicit no-arg constructor is needed because declaring the two-argument one removes
         * the default constructor that reflection-based creation relies on.
         */
        public Channel(){

        }

        /**
         * Argument order is title then channelId, the reverse of the field declarations, so
         * swapped arguments would compile but store the wrong values.
         */
        public Channel(String title, String channelId){
            this.title = title;
            this.channelId = channelId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Pairs a position with the ad sources used at that position in a news list.
     */
    public static class NewsAd extends BaseBean {
        /**
         * Primitive int, so a missing index key reads as 0 rather than null.
         */
        @SerializedName("index")
        private int index;
        @SerializedName("ad_list")
        private List<AdSource> adList;

        public List<AdSource> getAdList() {
            return adList;
        }

        public int getIndex() {
            return index;
        }

        public void setAdList(List<AdSource> adList) {
            this.adList = adList;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * The news_config block of an AdPlace; both lists are null when their keys are absent.
     */
    public static class NewsConfigs extends BaseBean {

        @SerializedName("channel_list")
        private List<Channel> channelList;
        @SerializedName("news_ad")
        private List<NewsAd> newsAd;

        public List<Channel> getChannelList() {
            return channelList;
        }

        public List<NewsAd> getNewsAd() {
            return newsAd;
        }

        public void setChannelList(List<Channel> channelList) {
            this.channelList = channelList;
        }

        public void setNewsAd(List<NewsAd> newsAd) {
            this.newsAd = newsAd;
        }
    }

    /**
     * Configuration for one ad slot: its type, daily count, interval limits, candidate sources and
     * optional news settings.
     */
    public static class AdPlace extends BaseBean {
        /**
         * Reference values for newsType; no code in this document compares against them or
         * restricts newsType to them.
         */
        public static final String NEWS_TYPE_BAIDU = "baidu";
        public static final String NEWS_TYPE_YUNYUAN = "yunyuan";
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("type")
        private String type;
        /**
         * count_daily and the two interval fields below are primitive ints, so an absent key and
         * an explicit 0 cannot be told apart.
         */
        @SerializedName("count_daily")
        private int countDaily;
        @SerializedName("interval_tab_times")
        private int intervalTabTimes;
        @SerializedName("interval_interstitial_time")
        private int intervalInterstitialTime;
        /**
         * The only float among the interval settings, so fractional JSON values such as 1.5 are
         * kept here but would fail to parse into the int fields.
         */
        @SerializedName("interval_time")
        private float intervalTime;
        @SerializedName("ad_list")
        private List<AdSource> adList;
        /**
         * Nested object, not a list; null when the place has no news_config.
         */
        @SerializedName("news_config")
        private NewsConfigs newsConfigs;
        @SerializedName("news_type")
        private String newsType;

        /**
         * Returns the stored list itself, so sorting it in place, for example with
         * Collections.sort through AdSource.compareTo, reorders the bean's own data.
         */
        public List<AdSource> getAdList() {
            return adList;
        }

        public int getCountDaily() {
            return countDaily;
        }

        public int getIntervalInterstitialTime() {
            return intervalInterstitialTime;
        }

        public int getIntervalTabTimes() {
            return intervalTabTimes;
        }

        public float getIntervalTime() {
            return intervalTime;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getType() {
            return type;
        }

        public NewsConfigs getNewsConfigs() {
            return newsConfigs;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setAdList(List<AdSource> adList) {
            this.adList = adList;
        }

        public void setCountDaily(int countDaily) {
            this.countDaily = countDaily;
        }

        public void setIntervalInterstitialTime(int intervalInterstitialTime) {
            this.intervalInterstitialTime = intervalInterstitialTime;
        }

        public void setIntervalTabTimes(int intervalTabTimes) {
            this.intervalTabTimes = intervalTabTimes;
        }

        public void setIntervalTime(float intervalTime) {
            this.intervalTime = intervalTime;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNewsConfigs(NewsConfigs newsConfigs) {
            this.newsConfigs = newsConfigs;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }
    }

    /**
     * One splash ad candidate; order and weight arrive as strings, so any numeric ordering or
     * weighting needs the caller to parse them.
     */
    public static class SplashConfig extends BaseBean {
        @SerializedName("order")
        private String order;
        @SerializedName("type")
        private String type;
        /**
         * A String, so a JSON weight of "10" sorts before "9" if compared as text.
         */
        @SerializedName("weight")
        private String weight;
        @SerializedName("place_id")
        private String placeId;

        public String getOrder() {
            return order;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getType() {
            return type;
        }

        public String getWeight() {
            return weight;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Identifies an app by app_id together with app_type, as listed under the root ad_configs key.
     */
    public static class AdConfig extends BaseBean {
        @SerializedName("app_id")
        private String appId;

        @SerializedName("app_type")
        private String appType;

        public String getAppId() {
            return appId;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }
    }

    /**
     * One ad source candidate with size, priority, operation data and SDK place IDs; Comparable so
     * a list of sources can be sorted by priority.
     */
    public static class AdSource extends BaseBean implements Comparable<AdSource> {
        @SerializedName("ad_source")
        private String adSource;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;
        /**
         * Ordering key used by compareTo; primitive, so a missing priority counts as 0.
         */
        @SerializedName("priority")
        private int priority;
        @SerializedName("operation_list")
        private List<OperationData> operationData;
        @SerializedName("sdk_place_id")
        private String sdkPlaceId;
        /**
         * Nested object under sdk_d_place_id, separate from the plain string sdk_place_id above;
         * either may be null independently.
         */
        @SerializedName("sdk_d_place_id")
        private SdkDefaultPlaceId sdkDefaultPlaceId;

        public String getAdSource() {
            return adSource;
        }

        public int getHeight() {
            return height;
        }

        public List<OperationData> getOperationData() {
            return operationData;
        }

        public int getPriority() {
            return priority;
        }

        public SdkDefaultPlaceId getSdkDefaultPlaceId() {
            return sdkDefaultPlaceId;
        }

        public String getSdkPlaceId() {
            return sdkPlaceId;
        }

        public int getWidth() {
            return width;
        }

        public void setAdSource(String adSource) {
            this.adSource = adSource;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setOperationData(List<OperationData> operationData) {
            this.operationData = operationData;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSdkDefaultPlaceId(SdkDefaultPlaceId sdkDefaultPlaceId) {
            this.sdkDefaultPlaceId = sdkDefaultPlaceId;
        }

        public void setSdkPlaceId(String sdkPlaceId) {
            this.sdkPlaceId = sdkPlaceId;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Returns a value whose sign follows priority, so an ascending sort puts smaller priority
         * numbers first: priority 1 against 3 gives 1 - 3 = -2, so the priority-1 source comes
         * first.
         */
        @Override
        public int compareTo(AdSource o) {
            // A null argument makes this instance compare as greater than it.
            if (o == null) {
                return 1;
            }
            return priority - o.getPriority();
        }
    }


    /**
     * The three root getters return the stored lists directly, not copies, so changes made by a
     * caller are seen by every holder of this bean.
     */
    public List<AdConfig> getAdConfigs() {
        return adConfigs;
    }

    public List<AdPlace> getAdPlaces() {
        return adPlaces;
    }

    public List<SplashConfig> getSplashConfig() {
        return splashConfig;
    }

    public void setAdConfigs(List<AdConfig> adConfigs) {
        this.adConfigs = adConfigs;
    }

    public void setAdPlaces(List<AdPlace> adPlaces) {
        this.adPlaces = adPlaces;
    }

    public void setSplashConfig(List<SplashConfig> splashConfig) {
        this.splashConfig = splashConfig;
    }
}
