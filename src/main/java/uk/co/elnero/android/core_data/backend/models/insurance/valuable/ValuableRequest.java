package uk.co.elnero.android.core_data.backend.models.insurance.valuable;

/**
 * The valuable sent in a ValuableDataRequest; nothing in the app fills one yet.
 */
public class ValuableRequest {
}
