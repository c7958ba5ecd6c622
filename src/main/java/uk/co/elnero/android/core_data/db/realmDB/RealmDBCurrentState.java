/*
 * Realm entity holding the current user and home ids. The constructor fixes the primary key at 1,
 * so every instance shares one key and the table holds at most one row.
 */
package uk.co.elnero.android.core_data.db.realmDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmDBCurrentState extends RealmObject {
    @PrimaryKey
    private int ID;

    private String currentUserId;
    private String currentHomeId;

    public RealmDBCurrentState() {
        this.ID = 1;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getCurrentHomeId() {
        return currentHomeId;
    }

    public void setCurrentHomeId(String currentHomeId) {
        this.currentHomeId = currentHomeId;
    }
}
