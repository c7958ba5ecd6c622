/*
 * Fetches content entries from Contentful through a CDAClient and maps them into app models for
 * in-app tips, support hours, onboarding slides, home maintenance services and subscription ads.
 * Each suspend function moves to Dispatchers.IO, builds an RxJava query and blocks on its single
 * emitted CDAArray, so it must be called from a coroutine. Entry images are resolved by first
 * mapping each included asset's id to an https URL, then looking up the id of the asset linked
 * from the entry. Tenant-scoped queries request both the current and the default tenant, keep the
 * current tenant's items, and use the default tenant's items only when none match.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services.HomeMaintenanceServices
import uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support.SupportWorkingHours
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel
import uk.co.elnero.android.core_data.backend.models.contentful.onboarding.OnboardingSlideModel
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionBannerAd
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionClipAd
import uk.co.elnero.android.core_tenant.FlavorsUtils

/**
 * Holds only the client, so every call runs a fresh query and nothing is cached between calls.
 */
class ContentRepository(private val cmsClient: CDAClient) {


    /**
     * Returns tips whose tipId is one of eventsId and whose eventType matches, tenant-resolved and
     * sorted ascending by displayOrder; an empty response yields an empty list.
     */
    suspend fun getContentForInappTips(eventType: String, eventsId: List<String?>) =
            withContext(Dispatchers.IO) {
                // Filled from the response's assets inside the apply block before the items are
                // mapped, so every image lookup below can find its URL.
                val imagesUrls = hashMapOf<String, String>()
                // Builds a comma list with a trailing comma, e.g. ["a", "b"] gives "a,b," and
                // dropLast(1) below trims it to "a,b"; a null id is appended as the text "null".
                val tipIds = eventsId.fold("") { string, eventId -> string + eventId + ","}
                return@withContext cmsClient.observe(CDAEntry::class.java)
                        .where("content_type", "inappTips")
                        .where("fields.tenant[in]", "${FlavorsUtils.getTenantNameForContentful()},${FlavorsUtils.getDefaultTenantNameForContentful()}")
                        .where("fields.tipId[in]", tipIds.dropLast(1))
                        .where("fields.eventType[match]", eventType)
                        .all()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .blockingSingle().apply {
                            // Asset file urls are stored without a scheme, so "https:" is
                            // prefixed; assets whose file has no url are skipped, and an entry
                            // linking such an asset gets a null image URL.
                            assets()?.map { (_, cdaAsset) ->
                                val assetKey = cdaAsset.getField<Map<String, String?>>("file")["url"]
                                assetKey?.let {
                                    imagesUrls[cdaAsset.id()] = "https:$it"
                                }
                            }
                        }.items()
                        .map {
                            // The cast throws ClassCastException if the array holds anything but
                            // entries.
                            it as CDAEntry
                            // displayOrder is read as Number because the parsed JSON value may be
                            // a Double, and toInt truncates it, e.g. 2.0 becomes 2.
                            TipModel(
                                    it.getField<String>("title"),
                                    (it.getField<CDAAsset>("image")).let { asset -> imagesUrls[asset.id()] },
                                    it.getField<String>("text"),
                                    it.getField<String>("nextButton"),
                                    it.getField<String>("closeButton"),
                                    it.getField<Number>("displayOrder").toInt(),
                                    it.getField<String>("tipId"),
                                    it.getField<String>("tenant")
                            )
                        }.let { tips ->
                            // Prefer the current tenant's tips, falling back to the default tenant
                            var theTipToReturn: MutableList<TipModel> = tips.filter { tip -> tip.tenant== FlavorsUtils.getTenantNameForContentful() }.toMutableList()
                            // The fallback is all-or-nothing: once a single current-tenant tip
                            // exists, no default-tenant tips are returned.
                            if (theTipToReturn.isEmpty())
                                theTipToReturn =
                                    tips.filter { tip -> tip.tenant== FlavorsUtils.getDefaultTenantNameForContentful() }.toMutableList()

                            // sortedBy is stable, so tips with equal displayOrder keep the order
                            // the response gave them.
                            theTipToReturn.sortedBy { tipModel -> tipModel.displayOrder }
                        }
            }

    /**
     * Only the first entry of this type is read, with no tenant filter; items()[0] throws
     * IndexOutOfBoundsException when the type has no entries.
     */
    suspend fun getContentForSupportWorkingHours() = withContext(Dispatchers.IO) {
        return@withContext ((cmsClient.observe(CDAEntry::class.java)
                .where("content_type", "hedgeSupportHours")
                .all()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .blockingSingle() as CDAArray)
                .items()[0] as CDAEntry). run { SupportWorkingHours(
                getField<String>("line1"),
                getField<String>("line2"),
                getField<String>("line3")
        ) }
    }

    /**
     * Slides use the shared tenant query and the same tenant fallback as tips, but they are
     * returned in response order; displayOrder is only copied into each model.
     */
    suspend fun getContentForOnboarding() = withContext(Dispatchers.IO) {
        val imagesUrls = hashMapOf<String, String>()
        val response = getContent("onboardSlide")
        // Same id-to-URL mapping as for tips; it must be built before the items are mapped.
        response.assets()?.map { (_, cdaAsset) ->
            val assetKey = cdaAsset.getField<Map<String, String?>>("file")["url"]
            assetKey?.let {
                imagesUrls[cdaAsset.id()] = "https:$it"
            }
        }

        return@withContext response.items()
                .map {
                    it as CDAEntry
                    OnboardingSlideModel(
                            title = it.getField("title"),
                            imageUrl = (it.getField<CDAAsset>("image")).let { asset -> imagesUrls[asset.id()] },
                            textPart1 = it.getField("textPart1"),
                            textPart2 = it.getField("textPart2"),
                            buttonText = it.getField("button"),
                            displayOrder = it.getField<Number>("displayOrder").toInt(),
                            tenant = it.getField("tenant")
                    )
                }.let { slides ->
                    var theTipToReturn: MutableList<OnboardingSlideModel> = slides.filter { slide -> slide.tenant== FlavorsUtils.getTenantNameForContentful() }.toMutableList()
                    // As with tips, default-tenant slides appear only when the current tenant has
                    // none.
                    if (theTipToReturn.isEmpty())
                        theTipToReturn = slides.filter { slide -> slide.tenant== FlavorsUtils.getDefaultTenantNameForContentful() }.toMutableList()

                    theTipToReturn
                }
    }

    /**
     * As with support hours, only the first entry is used and an empty result throws on [0].
     */
    suspend fun getContentForHomeMaintenanceServices() = withContext(Dispatchers.IO) {
        return@withContext ((cmsClient.observe(CDAEntry::class.java)
                .where("content_type", "hedgeHomeMaintenanceServices")
                .all()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .blockingSingle() as CDAArray)
                .items()[0] as CDAEntry). run { HomeMaintenanceServices(
                getField<String>("header"),
                getField<String>("description"),
                getField<String>("buttonLabel"),
                getField<String>("buttonUrl")
        ) }
    }

    /**
     * Returns a single banner ad, the first one after tenant fallback; the trailing [0] throws
     * when neither tenant has an ad.
     */
    suspend fun getContentForBannerAd() = withContext(Dispatchers.IO) {
        val response = getContent("subscriptionBannerAd")

        return@withContext response.items()
            .map {
                // The image URL for each ad comes from a map rebuilt from the whole response on
                // every lookup.
                val entryModel = it as CDAEntry
                SubscriptionBannerAd(
                    title = entryModel.getField("title"),
                    description = entryModel.getField("description"),
                    highlightedText = entryModel.getField("highlightedText"),
                    snoozeButtonText = entryModel.getField("snoozeButtonText"),
                    snoozeTimeInDays = entryModel.getField("snoozeTimeInDays"),
                    tenant = entryModel.getField("tenant"),
                    imageUrl = (entryModel.getField<CDAAsset>("image"))
                        .let { asset -> getImageUrlFromContentResponse(response)[asset.id()] }
                )
            }.let { ads ->
                var theAdToReturn: MutableList<SubscriptionBannerAd> =
                    ads.filter { it.tenant == FlavorsUtils.getTenantNameForContentful() }
                        .toMutableList()
                // The statement on the next line is the body of this if, despite the blank line
                // between them.
                if (theAdToReturn.isEmpty())

                    theAdToReturn = ads.filter { it.tenant == FlavorsUtils.getDefaultTenantNameForContentful() }
                        .toMutableList()

                theAdToReturn
            }[0]
    }

    /**
     * Works like the banner ad but has no image; the first ad after tenant fallback is returned,
     * and [0] throws when neither tenant has one.
     */
    suspend fun getContentForClipAd() = withContext(Dispatchers.IO) {
        val response = getContent("subscriptionClipAd")

        return@withContext response.items()
            .map {
                val entryModel = it as CDAEntry
                SubscriptionClipAd(
                    name = entryModel.getField("name"),
                    description = entryModel.getField("description"),
                    buttonText = entryModel.getField("buttonText"),
                    tenant = entryModel.getField("tenant")
                )
            }.let { ads ->
                var theAdToReturn: MutableList<SubscriptionClipAd> =
                    ads.filter { it.tenant == FlavorsUtils.getTenantNameForContentful() }
                        .toMutableList()
                // As above, the assignment after the blank line is the body of this if.
                if (theAdToReturn.isEmpty())

                    theAdToReturn = ads.filter { it.tenant == FlavorsUtils.getDefaultTenantNameForContentful() }
                        .toMutableList()

                theAdToReturn
            }[0]
    }

    /**
     * Shared blocking query for tenant-scoped content types; it is not suspend, so callers wrap it
     * in withContext(Dispatchers.IO). Its tenant filter is the same comma pair used by the tips
     * query.
     */
    private fun getContent(contentType: String) =
        cmsClient.observe(CDAEntry::class.java)
            .where("content_type", contentType)
            .where(
                "fields.tenant[in]",
                "${FlavorsUtils.getTenantNameForContentful()},${FlavorsUtils.getDefaultTenantNameForContentful()}"
            )
            .all()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .blockingSingle()

    /**
     * Returns a new id-to-URL map per call, holding only assets whose file has a url; an absent
     * assets collection gives an empty map, so lookups return null.
     */
    private fun getImageUrlFromContentResponse(response: CDAArray) = hashMapOf<String, String>()
        .apply {
            response.assets()?.map { (_, cdaAsset) ->
                val assetKey = cdaAsset.getField<Map<String, String?>>("file")["url"]
                assetKey?.let {
                    this[cdaAsset.id()] = "https:$it"
                }
            }
        }
}
