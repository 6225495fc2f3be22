// Stand-in for the InTrack SDK's in-app MRAID listener (not served here): the listener an in-app
// message's web view reports to; the web view's console handler only checks that one is set.
package G9

interface MraidListener
