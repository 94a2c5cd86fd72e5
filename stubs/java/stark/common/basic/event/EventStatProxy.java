// Stand-in for the maker's statistics/ad service (stark.common.basic.event.EventStatProxy): a plain stand-in that records and shows nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
