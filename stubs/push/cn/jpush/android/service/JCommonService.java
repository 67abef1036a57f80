// Stand-in for JPush's JCommonService (cn.jpush.android.service, not served here): the app's push
// service subclasses it; with no push connection to keep there is nothing to bind or run.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
