/*
 * Robolectric tests of RealmLocalDB keeping homes, the current home and devices in Realm. Realm is
 * initialised and the database emptied before each test, then data is written and read back
 * through one RealmLocalDB. The home and thing helpers build bare models with ids, a home id and a
 * single snapshot_url attribute, which is all the checked queries use.
 */
package uk.co.elnero.android.core_data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

@RunWith(RobolectricTestRunner.class)
public class RealmLocalDBTest {

    private final RealmLocalDB db = new RealmLocalDB();

    @Before
    public void emptyDatabase() {
        // Realm must be initialised before RealmLocalDB can use it; deleteDB then clears whatever
        // earlier tests stored.
        Realm.init(ApplicationProvider.getApplicationContext());
        db.deleteDB();
    }

    @Test
    public void switchingHomeKeepsOneCurrentStateAndOneCopyOfEachHome() {
        db.setHomesList(Arrays.asList(home("h1"), home("h2")));

        db.setCurrentHome(home("h1"));
        // The second current home replaces the first rather than adding a state, and storing it
        // doesn't grow the two-home list.
        db.setCurrentHome(home("h2"));

        assertEquals("h2", db.getCurrentHome().getId());
        assertEquals(2, db.getHomesList().size());
    }

    @Test
    public void devicesAreReadPerCurrentHomeAndKeepTheirStoredSnapshot() {
        db.setCurrentHome(home("h1"));
        // t2 belongs to h2, so reading for the current home h1 leaves it out.
        db.overwriteDevicesForHome(new ArrayList<>(Arrays.asList(thing("t1", "h1", "http://snap/1"), thing("t2", "h2", ""))), "h1");

        // A later update without a snapshot keeps the stored one instead of blanking it.
        db.updateDevice(thing("t1", "h1", ""));

        List<Thing> devices = db.getDevicesForCurrentHome();
        assertEquals(1, devices.size());
        // The first attribute is snapshot_url, and its human value still holds the URL from the
        // overwrite after the blank update.
        assertEquals("http://snap/1", devices.get(0).getThingState().getAttributes().get(0).getHuman());

        db.removeThing("t1");
        assertNull(db.getDeviceById("t1"));
    }

    private static Home home(String id) {
        Home home = new Home();
        home.setId(id);
        return home;
    }

    private static Thing thing(String id, String homeId, String snapshot) {
        ThingState state = new ThingState(id, "2021-01-01");
        // The snapshot becomes the attribute's human value, which getHuman reads back in the
        // device test.
        state.setAttributes(new ArrayList<>(Arrays.asList(new Attribute("snapshot_url", snapshot))));
        Thing thing = new Thing(state);
        thing.setId(id);
        thing.setHomeId(homeId);
        return thing;
    }
}
