package unnamed

// Retrofit's classes under the made-up names that the older version's web services import.

typealias Response<T> = retrofit2.Response<T>

typealias Body = retrofit2.http.Body

typealias Get = retrofit2.http.GET

typealias Post = retrofit2.http.POST

typealias Put = retrofit2.http.PUT

typealias Delete = retrofit2.http.DELETE

typealias Path = retrofit2.http.Path

typealias Query = retrofit2.http.Query

typealias Header = retrofit2.http.Header

typealias Headers = retrofit2.http.Headers
