// Ad SDK stand-in (the ad SDK is not served): the platforms an ad can come from.
package lib.ad.sdk.model

enum class AdPlatform { NULL, PLACEHOLDER }
