package uk.co.elnero.android.core_data.asset

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat

class AssetsManager(private val context: Context) {

    /**
     * Load and return a drawable also painting it.
     *
     * @param drawableId    the drawable id
     * @param colorId       the tint color to apply to the asset.
     * @return              the painted asset.
     */
    fun paintAsset(drawableId: Int, colorId: Int): Drawable? {

        // Null when the resource cannot be loaded; every later step is skipped and null is
        // returned.
        val drawable = getDrawable(drawableId)?.mutate()
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint.
        drawable?.setTintMode(PorterDuff.Mode.SRC_IN)
        drawable?.setTint(ContextCompat.getColor(context, colorId))

        return drawable
    }

    /**
     * Return the requested asset
     *
     * @param drawableId    the drawable id
     * @return              the requested asset.
     */
    fun getDrawable(drawableId: Int) = ContextCompat.getDrawable(context, drawableId)

    /**
     * Creates a LayerDrawable by combining different drawables ans tinting them with the provided color id.
     *
     * @param layersData    a map with a drawable id as key and a color id as value
     * @return              the LayerDrawable created
     */
    fun buildLayerDrawable(layersData: Map<Int, Int?>): LayerDrawable {
        val drawables = mutableListOf<Drawable>()
        // Layer order follows the map's iteration order, so later keys draw on top; a
        // LinkedHashMap keeps insertion order.
        layersData.keys.forEach { drawableId ->
            val drawable = getDrawable(drawableId)?.mutate()
            // Each drawable id appears once as a key, so one id cannot be stacked twice with
            // different colours.
            layersData[drawableId]?.let { colorId ->
                drawable?.setTintMode(PorterDuff.Mode.SRC_IN)
                drawable?.setTint(ContextCompat.getColor(context, colorId))
            }
            // Drawables that fail to load are dropped, so the layer count can be below the map
            // size.
            drawable?.let { drawables.add(it) }
        }

        // An empty map yields an empty LayerDrawable, not null.
        return LayerDrawable(drawables.toTypedArray())
    }
}
