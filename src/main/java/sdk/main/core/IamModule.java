/*
 * Core module that is also an event listener, though most of its callbacks are empty. On
 * foreground it pushes the core's device id to SdkCore.INSTANCE, and onEvent returns early while
 * the sender has no device id. processStoredMessages loads stored in-app messages keyed by user
 * id, or by device id when no user id is set, and logs any exception it meets instead of passing
 * it on.
 */
package sdk.main.core;

import android.app.Activity;

import androidx.recyclerview.widget.x0_2;

import model.CoreEvent;
import model.Event;
import navigation.ContractNavigationFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IamModule extends CoreModule implements EventListener {
    public SdkLogger logger;
    public IamModule(CoreContext core) {
        super(core);
    }

    @Override
    public void onActivityCreated(Activity activity) {}

    @Override
    public void onActivityResumed(Activity resumedActivity) {}

    /**
     * Ignores every recorded event.
     */
    @Override
    public void onEventRecorded(String key, HashMap<String, Object> segmentation, Event event, x0_2 timestamp, boolean recordNumberOfUniqueEvents) {

    }

    @Override
    public void onForeground() {
        SdkCore.INSTANCE.updateDeviceId(core.getDeviceId());
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onEvent(CoreEvent event) {
        // Returns at once when the sender's id holder has no device id yet.
        String deviceId = core.sender.deviceIdHolder.getId();
        if (deviceId == null) {
            return;
        }
        deviceId.equals("INTTemporaryDeviceID");
    }

    public void processStoredMessages() {
        try {
            // Messages are looked up by user id when one is set, otherwise by device id.
            String key = core.getUserId() == null ? core.getDeviceId() : core.getUserId();

            Storage storage = (Storage) core.storageHolder.storage;
            LinkedHashMap<?, ?> temp1 = storage.getInAppMessages(key);
            Map<String, IamMessage> sortedInAppMsgMap = new LinkedHashMap<>();

            // A null result from storage means no stored messages, and the method ends without
            // further work.
            if (temp1 != null) {
                logger.logDebug("[ModuleIAM] we have totally" + temp1.size() + "messages");
                ContractNavigationFactory.ensureInitialized();
                Iterator<?> it = temp1.entrySet().iterator();
                while (it.hasNext()) {
                    // Raw entries are cast to a String key and an IamMessage value; an entry of
                    // another type throws ClassCastException, which the catch below absorbs.
                    Map.Entry<?, ?> pair = (Map.Entry<?, ?>) it.next();
                    String messageKey = (String) pair.getKey();
                    IamMessage iamMessage = (IamMessage) pair.getValue();
                    long ourera = (long) iamMessage.items[0];
                }
                throw new NullPointerException();
            }



        } catch (Exception e) {
            // Any exception from the try block ends here and is only logged at debug level with
            // its message, so callers never see a failure.
            logger.logDebug("[ModuleIAM] processStoredMessages faced with error : " + e.getMessage());
        }
    }
}
