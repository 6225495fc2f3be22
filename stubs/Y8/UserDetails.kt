// Stand-in for the InTrack SDK (not rebuilt): the user details a login is recorded with. The app sets
// q and k (the user's creator) and r (custom attributes: the device id).
package Y8

class UserDetails {
    var q: String? = null
    var k: String? = null
    var r: Map<String, String>? = null

    override fun toString(): String = "UserDetails(q=$q, k=$k, r=$r)"
}
