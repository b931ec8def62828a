/*
 * Single source that pairs the last number stored in PhoneStateReceiver with a display name. With
 * READ_CONTACTS granted it looks the number up in the contacts PhoneLookup table and uses the
 * first match; without permission, with no match or on a failed query it keeps the number. The
 * result is stored in PhoneStateReceiver.pendingNumber as well as emitted, and the emitter always
 * succeeds.
 */
package g.l.a.q1.call;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.health.yanhe.callstatus.PhoneStateReceiver;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ContactNameSource implements SingleOnSubscribe<PhoneStateReceiver.CallRecord> {
    public final Context context;

    public ContactNameSource(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(final SingleEmitter<PhoneStateReceiver.CallRecord> call) throws Exception {
        Cursor cursor = null;
        PhoneStateReceiver.CallRecord rec = new PhoneStateReceiver.CallRecord();
        rec.number = PhoneStateReceiver.lastNumber; //record original number at first
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            String contactName = PhoneStateReceiver.lastNumber;
            ContentResolver resolver = context.getContentResolver();
            // Uri.encode escapes characters such as '+' or '#' so the number stays one path
            // segment of the filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactName));
            try {
                cursor = resolver.query(uri, new String[]{"display_name"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    contactName = cursor.getString(cursor.getColumnIndex("display_name"));
                }
            } catch (Exception e) {
                Log.e("AppPhoneStateReceiver", "getContactName error");
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            // pendingNumber is shared static state, so it holds the name or number from the latest
            // lookup.
            PhoneStateReceiver.pendingNumber = contactName;
        } else {
            PhoneStateReceiver.pendingNumber = PhoneStateReceiver.lastNumber;
        }
        rec.content = PhoneStateReceiver.pendingNumber;//record contact name or original number at last
        call.onSuccess(rec);
    }
}
