/*
 * Wraps one HTTP GET as an RxJava source. Each subscription builds the query URL, sends it with
 * fixed browser-like headers, and reads the whole body as text. The body is emitted as a single
 * string, and any failure reaches the subscriber as one generic error.
 */
package app.bus.data

import app.log.DebugLog
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.zip.GZIPInputStream

/**
 * url must already contain a query part, because every parameter and the timestamp are appended
 * with '&'.
 */
class HttpGetSource<T>(@JvmField val url: String, @JvmField val params: MutableMap<String, String>?) : io.reactivex.ObservableOnSubscribe<T> {
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<T>) {
        var request = url
        if (params != null) {
            for (key in params.keys) {
                val value = params[key]
                // Values are URL-encoded as UTF-8, while keys go in unchanged. For example, url
                // "a?x=1" with params {k: "b c"} becomes "a?x=1&k=b+c" before the timestamp is
                // added.
                request += "&$key=${URLEncoder.encode(value, "utf-8")}"
            }
        }
        // Adding the current time as parameter _ makes every request URL different, so a cache
        // cannot answer with an earlier response.
        val requestUrl = "$request&_=${System.currentTimeMillis()}"

        DebugLog.debug(BusQueryHolder.INSTANCE, "createRequest url=$requestUrl")

        try {
            val connection = URL(requestUrl).openConnection() as HttpURLConnection
            connection.apply {
                // Both the connect wait and the read wait are capped at 10 seconds.
                connectTimeout = 10000
                readTimeout = 10000
                addRequestProperty("Host", "www.zhbuswx.com")
                addRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01")
                addRequestProperty("X-Requested-With", "XMLHttpRequest")
                addRequestProperty("Referer", "http://www.zhbuswx.com/busline/BusQuery.html?v=2.01")
                addRequestProperty("Accept-Encoding", "gzip, deflate")
                addRequestProperty("Accept-Language", "zh-CN,en-US;q=0.9")
                addRequestProperty("Cookie", "openid3=")
                requestMethod = "GET"
            }
            val responseCode = connection.responseCode
            // For error status codes this throws, so only successful responses are emitted.
            // The Accept-Encoding header above turns off transparent decompression, so a gzip body
            // is unpacked here.
            val inputStream = if (connection.contentEncoding == "gzip") GZIPInputStream(connection.inputStream) else connection.inputStream
            val body = StringBuilder()
            val reader = BufferedReader(InputStreamReader(inputStream))
            while (true) {
                // readLine drops line breaks, so the emitted body is the lines joined with no
                // separator.
                val line = reader.readLine() ?: break
                body.append(line)
            }
            DebugLog.info(BusQueryHolder.INSTANCE, "onResponse code=$responseCode, result=$body")

            val result = body.toString()
            (emitter as io.reactivex.ObservableEmitter<String>).onNext(result)
        } catch (err: Exception) {
            err.printStackTrace()
            // The original exception is only printed; subscribers always receive this
            // UnsupportedOperationException with a fixed message.
            val throwable = UnsupportedOperationException("网路错误")
            (emitter as io.reactivex.ObservableEmitter<String>).onError(throwable)
        }
    }
}
