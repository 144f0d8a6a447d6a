package shared.app.main.ui.oneself

/**
 * Where the own video feed's player is.
 */
enum class VideoPlayState { START_STATE, RESUME_STATE, STOP_STATE, ERROR_STATE, END_STATE }
