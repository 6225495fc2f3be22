package converter

// retrofit's response-body converter (the dispatcher's kind wraps another converter's result in an Optional).
typealias ResponseConverter = retrofit2.Converter<okhttp3.ResponseBody, Any?>
