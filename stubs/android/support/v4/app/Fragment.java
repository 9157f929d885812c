// Stand-in for the support library's Fragment (android.support.v4.app), whose artifact is not
// served without clashing with AndroidX; ARouter (served) checks routed objects against it. It is
// AndroidX's Fragment under the old name.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
