/*
 * Brings a stored Realm schema up to the current models. It adds missing fields to Home, Thing,
 * Attribute, User and Summary, creates IncidentResponse if absent, and swaps Home's
 * techSupportAccessEnabled for techSupportAccess. Each step checks hasField before changing
 * anything, so migrate ignores oldVersion and newVersion and can run from any earlier schema
 * without adding duplicates. Classes other than IncidentResponse are skipped when absent.
 */
package uk.co.elnero.android.core_data.db.realmDB;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrations implements RealmMigration {

    /**
     * Not read in this class; each step below runs whatever version is stored.
     */
    public static int DATABASE_VERSION = 16;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The dynamic schema looks classes up by name, so the strings below must match the stored
        // class names exactly or the step is skipped.
        RealmSchema schema = realm.getSchema();
        migrateHomeSchema(schema);
        migrateThingSchema(schema);
        migrateThingAttributeSchema(schema);
        migrateUserSchema(schema);
        migrateIncidents(schema);
        migrateSummary(schema);
    }

    private void migrateHomeSchema(RealmSchema schema) {
        RealmObjectSchema home = schema.get("Home");
        if (home != null && !home.hasField("timezone")) {
            // New String fields are nullable, so existing rows read null for them.
            home.addField("timezone", String.class);
        }
        if (home != null && !home.hasField("tenant_name")) {
            home.addField("tenant_name", String.class);
        }
        if (home != null && !home.hasField("tenant_id")) {
            home.addField("tenant_id", String.class);
        }
        if (home != null && !home.hasField("pusherKey")) {
            home.addField("pusherKey", String.class);
        }
        // Removing the old flag drops its stored values. The boolean.class field added next is a
        // required primitive, so existing rows get false.
        if (home != null && home.hasField("techSupportAccessEnabled")) {
            home.removeField("techSupportAccessEnabled");
        }
        if (home != null && !home.hasField("techSupportAccess")) {
            home.addField("techSupportAccess", boolean.class);
        }
    }

    private void migrateThingSchema(RealmSchema schema) {
        RealmObjectSchema thing = schema.get("Thing");
        if (thing != null && !thing.hasField("health")) {
            thing.addField("health", String.class);
        }
        if (thing != null && !thing.hasField("notifications")) {
            // The boxed Boolean makes this field nullable, so existing rows read null rather than
            // false; the same holds for User.active.
            thing.addField("notifications", Boolean.class);
        }
        if (thing != null && !thing.hasField("display_category")) {
            thing.addField("display_category", String.class);
        }
    }

    private void migrateThingAttributeSchema(RealmSchema schema) {
        RealmObjectSchema thingAttribute = schema.get("Attribute");
        if (thingAttribute != null && !thingAttribute.hasField("timestamp")) {
            thingAttribute.addField("timestamp", String.class);
        }
    }

    private void migrateUserSchema(RealmSchema schema) {
        RealmObjectSchema user = schema.get("User");
        if (user != null && !user.hasField("active")) {
            user.addField("active", Boolean.class);
        }
        if (user != null && !user.hasField("tenantName")) {
            user.addField("tenantName", String.class);
        }
    }

    private void migrateIncidents(RealmSchema schema) {
        RealmObjectSchema incidents = schema.get("IncidentResponse");
        // This is the only step that creates its class, so the null checks that follow always
        // pass.
        if (incidents == null) {
            incidents = schema.create("IncidentResponse");
        }

        if (incidents != null && !incidents.hasField("id")) {
            // id is added as a nullable Integer and is not made a primary key.
            incidents.addField("id", Integer.class);
        }
        if (incidents != null && !incidents.hasField("position")) {
            incidents.addField("position", Integer.class);
        }
        if (incidents != null && !incidents.hasField("label")) {
            incidents.addField("label", String.class);
        }
        if (incidents != null && !incidents.hasField("style")) {
            incidents.addField("style", String.class);
        }
        if (incidents != null && !incidents.hasField("action")) {
            incidents.addField("action", String.class);
        }
        if (incidents != null && !incidents.hasField("target")) {
            incidents.addField("target", String.class);
        }
        if (incidents != null && !incidents.hasField("tenantId")) {
            incidents.addField("tenantId", String.class);
        }
        if (incidents != null && !incidents.hasField("tenantName")) {
            incidents.addField("tenantName", String.class);
        }
    }

    private void migrateSummary(RealmSchema schema) {

        RealmObjectSchema incidents = schema.get("Summary");

        if (incidents != null && !incidents.hasField("allAlerts")) {
            // Adds a list of strings; existing Summary rows start with an empty list.
            incidents.addRealmListField("allAlerts", String.class);
        }
    }
}
