// Ad SDK stand-in (the ad SDK is not served): the kinds of ad.
package lib.ad.sdk.model

enum class AdType { SPLASH, REWARDVIDEOAD }
