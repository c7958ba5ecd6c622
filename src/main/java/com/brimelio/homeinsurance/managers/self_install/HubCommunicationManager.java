package com.brimelio.homeinsurance.managers.self_install;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.comparators.SSIDComparator;
import com.brimelio.homeinsurance.managers.network.NetworkManagerInterface;
import com.brimelio.homeinsurance.udp.UDPHelper;
import com.brimelio.homeinsurance.udp.broadcast.BroadcastMangerInterface;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.self_install.HubWiFiCredentials;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.retail.android.R;

/**
 * Manager for the communication between Android app and Hub.
 *
 * Communication steps: 0 looking for hub, 1 waiting for the WiFi list, 2 waiting for WiFi credentials,
 * 3 credentials sent, 4 validating internet connection, 94 disconnecting from AP, -1 finished.
 */
public class HubCommunicationManager {

	//  Hub connection type
	private int hubConnectionType;

	//  Private fields
	private BroadcastMangerInterface broadcastManger;
	/**
	 * Receives every outcome of the flow; callbacks may be called from the timeout scheduler or
	 * from the UDP receive path.
	 */
	private HubCommunicationManagerCallback callback;
	private PublishSubject<String> hubUUIDObservable;
	private PublishSubject<List<SSIDData>> ssidDataObservable;
	private Context context;
	private List<SSIDData> ssidDataList;
	/**
	 * Starts at 0, so the constructor begins in the looking-for-hub step.
	 */
	private int communicationSteps;
	/**
	 * Shared by every step: setHubUUID sets it to 0 and the Identify handler sets it back to 5
	 * before the SSID request.
	 */
	private int retryCounter = 5;
	/**
	 * Timeout in milliseconds for each UDP request round before a retry.
	 */
	private int requestTimeout = 1000;
	private NetworkManagerInterface networkManager;

	/**
	 * Default constructor.
	 *
	 * @param context             Application context.
	 * @param broadcastManger     UDP broadcast manager.
	 * @param networkManager      Network state manager.
	 * @param hubConnectionType   Hub connection type.
	 * @param HubCommunicationManagerCallback Manager callback.
	 */
	public HubCommunicationManager(Context context, BroadcastMangerInterface broadcastManger, NetworkManagerInterface networkManager,
								   int hubConnectionType, HubCommunicationManagerCallback HubCommunicationManagerCallback) {

		// Initialise publish subjects
		initPublishSubjects();

		//  Initial set up
		this.context = context;
		// Fields are assigned after the subjects are created but before initCommunication, because
		// the first broadcast uses context and broadcastManger.
		this.broadcastManger = broadcastManger;
		this.networkManager = networkManager;
		this.callback = HubCommunicationManagerCallback;
		this.hubConnectionType = hubConnectionType;

		//  Start listening for hub
		initCommunication();
	}

	/**
	 * Stops the communication process
	 */
	public void stopCommunication() {
		// -1 matches no step check, so any further UDP data or network changes are ignored.
		this.communicationSteps = -1;
	}

	/**
	 * Initialise publish subjects
	 */
	private void initPublishSubjects() {
		hubUUIDObservable = PublishSubject.create();
		ssidDataObservable = PublishSubject.create();
	}

	/**
	 * Call back method that is executed when the hubs UUID has been retrieved.
	 * @param uuid Hubs UUID which is retrieved over the UDP connection.
	 */
	public void setHubUUID(String uuid) {
		// Setting this to 0 means a timeout that fires after the UUID arrives does not resend
		// Identify.
		retryCounter = 0;
		hubUUIDObservable.onNext(uuid);
	}

	/**
	 * Stores {@link SSIDData} in class level and notifies activity that the new items available.
	 *
	 * @param ssidDataList List of SSIDs.
	 */
	public void setSsidDataList(List<SSIDData> ssidDataList) {
		this.ssidDataList = ssidDataList;

		//  Notify subscriber about returned data
		callback.onSSIDReceived(ssidDataList);

		//  Notify subscribers about returned data
		ssidDataObservable.onNext(ssidDataList);

		//  Complete subscribers
		this.ssidDataObservable.onCompleted();
	}

	/**
	 * Initial step of the communication process. Looks for the hub by broadcasting an "Identify" request.
	 *
	 * @see BroadcastMangerInterface
	 */
	private void initCommunication() {

		//  Generate the request message and send it
		String requestMessage = UDPHelper.prepareRequestMessage("Identify");
		// Each retry sends the broadcast again and subscribes afresh to the same subject.
		this.broadcastManger.sendBroadcast(this.context, requestMessage);

		/*  Time intervals for the action to be made.
		After that there will be an Error.
		*/
		hubUUIDObservable
				.timeout(requestTimeout, TimeUnit.MILLISECONDS)
				.subscribe(new Subscriber<String>() {

					@Override
					public void onCompleted() {
						//not used
					}

					@Override
					public void onError(Throwable e) {

						// Detaches this subscriber before a retry adds a new one, so errors do not
						// stack up.
						unsubscribe();

						//  Check if reties are left
						if (retryCounter > 0) {

							//  Decrease retry counter
							retryCounter--;

							//  Call same method again
							initCommunication();

						} else {

							//  Instantiate the error params
							int error = 23;
							// Error 23 is reported after the first attempt plus up to 5 retries
							// all time out.
							String errorMessage = context.getString(R.string.hub_set_up_error_register_api_problem_with_response);

							//  Transmit the error data to callback
							callback.onError(error, errorMessage);
						}
					}

					// Hub's UUID arrived: the subject is completed so no later subscriber waits on
					// it.
					@Override
					public void onNext(String uuid) {

						//  Invalidate dead subscription
						unsubscribe();

						//  Reset retry counter
						retryCounter = 0;

						//  Dismiss subscription
						hubUUIDObservable.onCompleted();

						//  Transmit uuid callback
						callback.onInitialized(uuid);
					}
				});
	}

	/**
	 * Requests the list of WiFi networks the hub can see.
	 */
	private void getNetworks() {

		//  Generate the request message and send it
		String requestMessage = UDPHelper.prepareRequestMessage("ListSSIDs");
		// Same retry pattern as Identify; the retry budget was reset to 5 just before the first
		// call.
		this.broadcastManger.sendBroadcast(this.context, requestMessage);

		/*  Time intervals for the action to be made.
		After that there will be an Error.
		*/
		ssidDataObservable
				.timeout(requestTimeout, TimeUnit.MILLISECONDS)
				.subscribe(new Subscriber<List<SSIDData>>() {

					@Override
					public void onCompleted() {
						//not used
					}

					@Override
					public void onError(Throwable e) {

						unsubscribe();

						if (retryCounter > 0) {
							retryCounter--;
							getNetworks();
						} else {
							// Error 24 means the SSID list never arrived within the retries.
							int error = 24;
							String errorMessage = context.getString(R.string.hub_set_up_error_register_api_problem_with_response);
							callback.onError(error, errorMessage);
						}
					}

					@Override
					public void onNext(List<SSIDData> ssidDataList) {

						//  Invalidate dead subscription
						unsubscribe();

						//  Dismiss subscription
						hubUUIDObservable.onCompleted();
					}

				});
	}

	/**
	 * Set WiFi networks.
	 *
	 * @param hubWiFiCredentials {@link HubWiFiCredentials}
	 */
	public void setWiFiNetworks(HubWiFiCredentials hubWiFiCredentials) {
		// Credentials are only sent while waiting for them; calls in any other step are dropped.
		if (communicationSteps == 2) {
			String request = UDPHelper.prepareRequestMessage(new Gson().toJson(hubWiFiCredentials));
			this.broadcastManger.sendBroadcast(this.context, request);
			communicationSteps = 3;
		}
	}

	/**
	 * Step 94 is resolved by onNetworkChange once internet access is confirmed, which then reports
	 * onHubDisconnected.
	 */
	public void disconnectHubFromAP() {
		communicationSteps = 94;
		String request = UDPHelper.prepareRequestMessage("DisconnectFromAP");
		broadcastManger.sendBroadcast(this.context, request);
	}

	/**
	 * Will act as a receiver for incoming UDP data from the Hub and based on the response data it will continue the installation process.
	 *
	 * @param ipAddress Hub's local IP address.
	 * @param message   The Hub's message which has come through UDP broadcast.
	 */
	public void onUDPData(InetAddress ipAddress, String message) {

		// Prefix match ignores case and surrounding spaces; the step check below makes repeated
		// Identity replies harmless.
		if (message != null && message.trim().toLowerCase().startsWith("Identity".toLowerCase())) {

			if (communicationSteps == 0) {

				String hubUUID = UDPHelper.removeIdAndCRC32FromHubResponse(message);
				setHubUUID(hubUUID);

				//  Connection type 1 needs no WiFi set up
				if (hubConnectionType == 1) {

					// Connection type 1 ends here, so communication is set to finished.
					communicationSteps = -1;
					callback.onHubSetUp();

				} else {

					//  Update communication steps
					communicationSteps = 1;

					//  Reset the retry counter
					retryCounter = 5;

					//  Request the list of nearby WiFi networks
					getNetworks();
				}
			}

		} else if (message != null && message.trim().toLowerCase().startsWith("ssid_list".toLowerCase())) {

			// Moving to step 2 before parsing means a second ssid_list reply is ignored even if
			// this parse fails.
			if (communicationSteps == 1) {

				communicationSteps = 2;

				try {

					message = UDPHelper.removeIdAndCRC32FromSSIDResponse(message);
					Type type = new TypeToken<List<SSIDData>>() {
					}.getType();
					// Gson returns null for an empty payload, so removeNullData would then throw a
					// NullPointerException, which this catch does not handle.
					List<SSIDData> list = new Gson().fromJson(message, type);

					//  Remove null data
					list = removeNullData(list);
					// Sorted after filtering so SSIDComparator never sees a null SSID or a null
					// encryption.
					Collections.sort(list, new SSIDComparator());
					setSsidDataList(list);

				} catch (JsonSyntaxException ex) {
					// The subject is ended with an error so the pending timeout subscriber stops
					// waiting.
					ssidDataObservable.onError(ex.getCause());
					callback.onError(25, context.getString(R.string.hub_set_up_error_register_api_problem_with_response));
				}
			}
		}
	}

	/**
	 * It will remove entries without encryption or SSID from the list.
	 *
	 * @param wifiData Hub's WiFi data.
	 */
	private List<SSIDData> removeNullData(List<SSIDData> wifiData) {

		// Iterates backwards so removing an entry does not shift the indexes still to be visited.
		// The list is changed in place.
		for (int i = wifiData.size() - 1; i >= 0; i--) {
			SSIDData data = wifiData.get(i);
			if (data.getmEncryption() == null || data.getSsid() == null) {
				wifiData.remove(i);
			}
		}

		return wifiData;
	}

	/**
	 * It will check if the connection of the WiFi has been made and also if it has internet access.
	 */
	public void onNetworkChange() {

		// Connection type 2 treats any network change after the credentials are sent as success,
		// without an internet check.
		if (hubConnectionType == 2 && communicationSteps == 3) {

			//  Set communication to finished
			communicationSteps = -1;

			//  Transmit back the process for finalizing the hub
			callback.onHubSetUp();

			return;
		}

		// Losing WiFi after the credentials are sent means the phone left the hub's network, so
		// the internet check comes next.
		if (!networkManager.isConnectedToWifi() && communicationSteps == 3) {

			//  Move on to validating the internet connection
			communicationSteps = 4;
		}

		/*  Check the network connection and if everything is normal then go ahead and load the hub
		otherwise simply transmit the error callback.
		*/
		if (communicationSteps == 4
				|| communicationSteps == 94) {

			// The step is checked again inside the callback because it may have changed while the
			// check was running. A false result does nothing, so the step waits for the next
			// network change.
			networkManager.getInternetConnectionState((connectionState) -> {

				if (connectionState) {

					if (communicationSteps == 4) {

						communicationSteps = -1;

						//  Transmit back the process for finalizing the hub
						callback.onHubSetUp();

					} else if (communicationSteps == 94) {

						//  Set communication to finished
						communicationSteps = -1;

						callback.onHubDisconnected();
					}
				}

			});
		}

		/*  If user request for hub is made from a different network then we should ask them to keep the
		connection to the hub's network on the phone and not to disconnect from it.
		 */
		if (this.communicationSteps == 2
				&& !networkManager.isConnectedToNeosNetwork()) {

			//  Stop communication process
			communicationSteps = -1;

			//  Transmit the callback back to user
			int error = 23;
			// Reuses error code 23 with the keep-connection message: in step 2 the phone must stay
			// on the hub's network.
			String errorMessage = context.getString(R.string.hub_set_up_error_register_api_problem_with_keep_connection);
			callback.onError(error, errorMessage);
		}
	}
}
