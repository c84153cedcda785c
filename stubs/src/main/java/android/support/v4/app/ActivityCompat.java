// Stand-in for the support library's ActivityCompat (android.support.v4.app), which ARouter 1.5.2
// calls to start a route's activity. A Gradle build maps it to AndroidX (Jetifier); here it is
// AndroidX's ActivityCompat under the old name, whose static startActivity and
// startActivityForResult it inherits.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
