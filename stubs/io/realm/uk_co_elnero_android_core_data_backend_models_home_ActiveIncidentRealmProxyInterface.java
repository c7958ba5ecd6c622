// Stands in for the interface that Realm's annotation processor generates for ActiveIncident (not in the tree).
package io.realm;

public interface uk_co_elnero_android_core_data_backend_models_home_ActiveIncidentRealmProxyInterface {
    public String realmGet$category();
    public String realmGet$createdAt();
    public String realmGet$handlerName();
    public String realmGet$homeAddress();
    public String realmGet$homeId();
    public String realmGet$homeName();
    public String realmGet$humanState();
    public String realmGet$id();
    public String realmGet$ownerContactNumber();
    public String realmGet$ownerEmail();
    public String realmGet$state();
    public String realmGet$updatedAt();
    public void realmSet$category(String category);
    public void realmSet$createdAt(String createdAt);
    public void realmSet$handlerName(String handlerName);
    public void realmSet$homeAddress(String homeAddress);
    public void realmSet$homeId(String homeId);
    public void realmSet$homeName(String homeName);
    public void realmSet$humanState(String humanState);
    public void realmSet$id(String id);
    public void realmSet$ownerContactNumber(String ownerContactNumber);
    public void realmSet$ownerEmail(String ownerEmail);
    public void realmSet$state(String state);
    public void realmSet$updatedAt(String updatedAt);
}
