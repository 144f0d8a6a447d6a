/*
 * Holds a Callback base type that adds nothing to HttpHelper.Callback except being an abstract
 * class to extend.
 */
package app.base.common.http

import lib.base.common.http.HttpHelper

object HttpManager {
    /**
     * The callback as an abstract class, for callers that extend it.
     */
    abstract class Callback : HttpHelper.Callback
}
