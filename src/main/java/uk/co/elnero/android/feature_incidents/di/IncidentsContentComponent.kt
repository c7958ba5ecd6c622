/*
 * Declares what the incident screens may request, and Dagger generates
 * DaggerIncidentsContentComponent from it. Repository, publisher and tenant bindings come from the
 * CoreComponent dependency. The support chat manager comes from the ChatModule instance that
 * callers must pass to the builder.
 */
package uk.co.elnero.android.feature_incidents.di

import dagger.Component
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.IncidentRepository
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * Component for the incident log and the respond dialog, built on the CoreComponent; the chat
 * module supplies the support chat reached from the help menu.
 */
@Component(dependencies = [CoreComponent::class], modules = [ChatModule::class])
interface IncidentsContentComponent {

    fun incidentRepository(): IncidentRepository

    fun homeRepository(): HomeRepository

    fun publisherManager(): PublisherManager

    /**
     * Unlike the other getters, this one is built from ChatModule together with a user manager
     * assembled inside the generated component.
     */
    fun supportChatManager(): SupportChatManger

    fun tenantManager(): TenantManager
}
