// Stand-in for the e-sign SDK (com.belretra.esignsdk.data): the EventBus event that closes H5Activity.
package com.belretra.esignsdk.data;

public class CloseEvent {
}
