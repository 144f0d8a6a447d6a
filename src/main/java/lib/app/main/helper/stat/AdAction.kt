package lib.app.main.helper.stat

/**
 * What happened to an ad, as the reports name it.
 */
enum class AdAction { REQUEST, SKIPCLICK, CLICK, SHOW, ERROR, CLOSE }
