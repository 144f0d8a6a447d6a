// Ad SDK stand-in (the ad server is not here): the ad configuration, one place for the home
// page's floating operation ad, looked up by place id the way the SDK does.
package app.ad.common.config

import com.google.gson.Gson
import com.jalladex.adshell.http.AdBean

class AdConfigManager private constructor() {

    var config: AdBean = Gson().fromJson(PLACEHOLDER_CONFIG, AdBean::class.java)

    /**
     * The source of the highest priority at that place, or null when the place is unknown.
     */
    fun getAdSource(placeId: String): AdBean.AdSource? =
        config.adPlaces?.firstOrNull { it.placeId == placeId }?.adList?.minByOrNull { it.priority }

    companion object {
        private const val PLACEHOLDER_CONFIG = """{"ad_place_list":[{"place_id":"10024operationBJ","type":"operation",
            "ad_list":[{"ad_source":"operation","priority":1,"operation_list":[{"title":"每日红包",
            "button_text":"去领取","url":"https://www.app-site.example/activity/redpacket","type":"1"}]}]}]}"""

        private val instance = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = instance
    }
}
