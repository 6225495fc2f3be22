// Stand-in for the InTrack SDK (not rebuilt): the user details a login is recorded with, under its shrunk
// name. The app sets q and k (the user's creator) and r (custom attributes: the device id).
package Y8

class b_2 {
    var q: String? = null
    var k: String? = null
    var r: Map<String, String>? = null

    override fun toString(): String = "b_2(q=$q, k=$k, r=$r)"
}
