/*
 * Fakes what a device at a customer's address supplies to the screens under test. A Robolectric
 * shadow of Geocoder returns whatever address list arriveAt last stored. arriveAt pushes one fix
 * through the GPS, network and fused providers. photo writes a small JPEG into the cache and wraps
 * it as an ImageItem, and addPhotos drives the photo grid's add cell through the album dialog and
 * feeds those items back as the chooser's result. The constructor grants location, storage and
 * camera permissions, so build an instance before opening screens that check them.
 */
package com.prilalin.myapplication.moudle.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ImageItem;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a phone at a customer's door has: a location fix with its street, and photos to pick. */
public class AtTheDoor {

    /** The platform's geocoder (use with @Config(shadows = AtTheDoor.StreetGeocoder.class)): names the street at any point. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Shared by all Geocoder instances; empty until arriveAt stores a one-element list, so
         * lookups made before any arrival find no address.
         */
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns the stored list as is.
            return found;
        }
    }

    private final Phone phone;

    public AtTheDoor(Phone phone) {
        this.phone = phone;
        // Granted on the application's shadow so that permission checks made by the screens under
        // test succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The location providers report this point, which the geocoder names street. */
    public void arriveAt(String street, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, street);
        // Stored before any fix is simulated, so geocoding triggered by a location update already
        // finds this street.
        StreetGeocoder.found = Collections.singletonList(address);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Every provider reports the same point, so the outcome does not depend on which provider
        // the screen listens to.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
        // Lets the app handle the updates before the caller inspects the screen.
        phone.idle(500);
    }

    /** A small JPEG in the app's cache, as the album holds it. */
    public static ImageItem photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap at JPEG quality 90 yields a real, decodable image file while
            // staying tiny.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.imageId = name;
        // Source and thumbnail point at the same file.
        item.sourcePath = file.getPath();
        item.thumbnailPath = file.getPath();
        return item;
    }

    /** Taps the add cell of the screen's photo grid, picks the album and returns these photos from the chooser. */
    public void addPhotos(Activity screen, ImageItem... items) {
        GridView grid = screen.findViewById(R.id.gridview);
        // A grid has no size until it is measured and laid out, and getChildAt below needs
        // laid-out children; 1000x300 px is the area used.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 300);
        // The add cell is taken to be the adapter's last position; that index is passed both as
        // position and as id.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        phone.idle(200);
        // The chooser appears as a dialog; clicking the option with this text must start an
        // activity for result, which the next line reads.
        assertTrue(Phone.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> list = new ArrayList<>();
        Collections.addAll(list, items);
        // The reply carries the items as a serializable ArrayList under the key image_list,
        // delivered as RESULT_OK for the chooser's intent.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image_list", list));
        phone.idle(200);
    }
}
