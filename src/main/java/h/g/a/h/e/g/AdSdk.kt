package h.g.a.h.e.g

/**
 * The ad SDKs whose events are reported.
 */
enum class AdSdk { ID_AD_SDK }
