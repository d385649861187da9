/*
 * Starts a Wi-Fi Direct group for one creation request. After session and timeout checks, legacy
 * mode pins or clears the channel under channelLock, while other modes may build a custom
 * WifiP2pConfig with logged diagnostics and an Android 10 compatibility error. The owned SSID is
 * saved, the session is attached with a fresh TimeBase, a matching remembered group is kept, then
 * createGroup runs and the controller waits for the result. A rejected create can forget the
 * remembered group, and every failure propagates from a() unchanged.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

import java.io.IOException;

public final class P2pGroupCreateAction implements OneArgFunction
{

	public P2pGroupCreateAction(WifiDirectController p2pController, MediaClockAggregator session, long timeoutMs, boolean legacyMode, WifiP2pManager.Channel channel, WebVttParserHolder groupConfig, RememberedGroup restriction, long deadline)
	{
		this.p2pController = p2pController;
		this.session = session;
		this.timeoutMs = timeoutMs;
		this.legacyMode = legacyMode;
		this.channel = channel;
		this.groupConfig = groupConfig;
		this.restriction = restriction;
		this.deadline = deadline;
	}
	
	public final WifiDirectController p2pController;
	public final MediaClockAggregator session;
	public final long timeoutMs;
	public final boolean legacyMode;
	public final WifiP2pManager.Channel channel;
	public final WebVttParserHolder groupConfig;
	public final RememberedGroup restriction;
	public final long deadline;
	
	@Override
	public final Object a(Object obj)
	{
		try
		{
			final P2pCreationRequest plan = (P2pCreationRequest) obj;
			plan.getClass();
			// checkSession runs again after taking channelLock and after pinning the channel.
			p2pController.checkSession(session);
			if(AppUtilsKt.remainingTimeoutMillis(timeoutMs) == 0L) 
			{
				DispatchHelper2.throwIOException("Wi-Fi Direct startup timed out");
				return null;
			}
			if(legacyMode)
			{
				// channelLock serialises channel changes, so two actions cannot pin and clear the
				// restriction at once.
				synchronized (p2pController.channelLock)
				{
					p2pController.checkSession(session);
					final Integer frequency = plan.frequencyMhz;
					// No frequency lets the system choose, so a restriction left by an earlier
					// call is cleared first; failure to clear aborts.
					if(frequency == null)
					{
						if(p2pController.channelRestricted && !p2pController.clearChannelRestriction(channel))
							throw new IOException("Wi-Fi Direct could not clear its previous channel restriction");
					}
					else
					{
						final int frequencyMhz = frequency;
						Integer legacyChannel;
						// Accepted bands are 5180-5240 and 5745-5825 MHz on 5 GHz and 2412-2472
						// MHz on 2.4 GHz; any other frequency, or a 2.4 GHz result outside
						// channels 1-13, is refused.
						if(5180 <= frequencyMhz && frequencyMhz < 5241 || 5745 <= frequencyMhz && frequencyMhz < 5826)
						{
							legacyChannel = WifiChannels.channelForFrequency(frequencyMhz);
						}
						else if(2412 <= frequencyMhz && frequencyMhz < 2473)
						{
							legacyChannel = WifiChannels.channelForFrequency(frequencyMhz);
							// only channels 1 to 13 are accepted on 2.4 GHz
							if(legacyChannel != null && (1 > legacyChannel || legacyChannel >= 14))
								legacyChannel = null;
						}
						else
						{
							legacyChannel = null;
						}
						if(legacyChannel == null)
							throw new WifiDirectException(0, "Wi-Fi Direct cannot request " + frequency + "MHz on this Android release");
						final int channelNumber = legacyChannel;
						boolean applied;
						try
						{
							applied = LegacyChannelApi.setChannel(p2pController.manager, channel, channelNumber, p2pController.log);
						}
						catch (P2pCallFailedException failure)
						{
							// channelRestricted is set even when setChannel throws, so a later
							// request with no frequency tries to clear it.
							p2pController.channelRestricted = true;
							throw failure;
						}
						if(!applied)
							throw new WifiDirectException(0, "Wi-Fi Direct could not pin channel " + channelNumber + " on this Android release");
						p2pController.channelRestricted = true;
						p2pController.checkSession(session);
						p2pController.log.write("Wi-Fi P2P legacy channel applied channel=" + channelNumber + " frequencyMHz=" + frequency);
					}
				}
			}
			WifiP2pConfig config = null;
			if(!legacyMode)
			{
				// Only non-legacy requests with a policy other than SYSTEM_DEFAULT build a config;
				// otherwise config stays null and is passed as null to the three-argument
				// createGroup.
				final ChannelPolicy channelPolicy = plan.mode;
				if(channelPolicy != ChannelPolicy.SYSTEM_DEFAULT)
				{
					final DebugLog log = p2pController.log;
					final int api = Build.VERSION.SDK_INT;
					final Object frequency = plan.frequencyMhz == null ? "unknown" : plan.frequencyMhz;
					try
					{
						// Each diagnostic write is wrapped so a logging failure cannot change the
						// outcome.
						log.write("P2P_CONFIG_DIAGNOSTIC stage=begin api=" + api + " mode=" + channelPolicy + " frequencyMHz=" + frequency);
					}
					catch (Throwable unused) {}
					try
					{
						config = WifiDirectController.buildConfig(groupConfig, plan);
					}
					catch (Throwable t)
					{
						ConfigFailureReport failure = new ConfigFailureReport(api, plan, t);
						try
						{
							log.write(failure.describe());
						}
						catch (Throwable unused2) {}
						boolean compatibility;
						// Only on API 29 does a NoSuchMethodError naming
						// WifiP2pConfig.getNetworkName, with WifiP2pConfig$Builder as top frame,
						// become P2pConfigUnavailableException; any other failure is rethrown
						// unchanged, and an error while checking counts as no match.
						if(api == 29 && t instanceof NoSuchMethodError)
						{
							Object matched;
							try
							{
								final String message = t.getMessage();
								boolean builderFailure;
								if(message == null)
								{
									builderFailure = false;
								}
								else if(sn3.I(message, "No virtual method getNetworkName()Ljava/lang/String; in class Landroid/net/wifi/p2p/WifiP2pConfig;", false))
								{
									final StackTraceElement[] stackTrace = t.getStackTrace();
									final StackTraceElement top = stackTrace.length == 0 ? null : stackTrace[0];
									builderFailure = ObjectEquality.areEqual(top != null ? top.getClassName() : null, "android.net.wifi.p2p.WifiP2pConfig$Builder");
								}
								else
								{
									builderFailure = false;
								}
								matched = builderFailure;
							}
							catch (Throwable checkFailure)
							{
								matched = new x53(checkFailure);
							}
							compatibility = (Boolean) (matched instanceof x53 ? Boolean.FALSE : matched);
						}
						else
						{
							compatibility = false;
						}
						
						if(!compatibility)
							throw t;
						P2pConfigUnavailableException compatibilityError = new P2pConfigUnavailableException("Wi-Fi P2P custom configuration unavailable on this Android 10 framework", (NoSuchMethodError)t);
						try
						{
							log.write(("P2P_CONFIG_DIAGNOSTIC stage=compatibility api=" + api + " mode=" + channelPolicy + " frequencyMHz=" + frequency).concat(" reason=config_get_network_name fallback=guarded_system_default"));
						}
						catch (Throwable unused3) {} 
						throw compatibilityError;
					}
					try
					{
						log.write("P2P_CONFIG_DIAGNOSTIC stage=complete api=" + api + " mode=" + channelPolicy + " frequencyMHz=" + frequency);
					}
					catch (Throwable unused4) {}
				}
			}

			// The SSID in groupConfig.first is recorded with a synchronous commit before the group
			// is created; a false return aborts.
			if(config != null && 
			!p2pController.prefs.edit().putString("owned_ssid", (String)groupConfig.first).commit())
			{
				DispatchHelper2.throwIOException("Could not record Wi-Fi P2P group ownership");
				return null;
			}

			final TimeBase timeBase = new TimeBase();
			// ownedSsid is null when no custom config was built.
			p2pController.ownedSsid = config == null ? null : (String)groupConfig.first;
	        
			// The session and the TimeBase it gets here are the same ones passed to the listener
			// and to awaitGroupCreated below.
			synchronized (p2pController.sessionLock)
			{
				p2pController.attachSession(session);
				session.mediaClockRenderer = timeBase;
			}
			
			final DebugLog createLog = p2pController.log;
			final ChannelPolicy channelPolicy = plan.mode;
			final Object frequencyLabel = plan.frequencyMhz == null ? "auto" : plan.frequencyMhz;
			createLog.write("Wi-Fi P2P create mode=" + channelPolicy + " frequencyMHz=" + frequencyLabel);
			// The remembered group is installed only when its plan equals this request's plan, and
			// only then may a rejection forget it.
			final boolean determineStatus = ObjectEquality.areEqual(restriction != null ? restriction.plan : null, plan);
			if(determineStatus){
				synchronized(p2pController.sessionLock){
					p2pController.rememberedGroup = restriction;
				}
			}
			final WifiP2pManager manager = p2pController.manager;
			try{
				// declares the exception type for the catch clause below
				if(false)
					throw (WifiDirectException) null;
				if(legacyMode)
					manager.createGroup(channel, new P2pActionListener(session, p2pController, timeBase, 1));
				else
					manager.createGroup(channel, config, new P2pActionListener(session, p2pController, timeBase, 1));
				p2pController.awaitGroupCreated(session, timeBase, timeoutMs, deadline);
			}catch(WifiDirectException rejected){
				// A rejection with reason 0 for a matching remembered plan removes that memory and
				// logs it; the exception is rethrown either way.
				if(determineStatus && rejected.reason == 0 && restriction != null && p2pController.groupMemory.forget(restriction)){
					p2pController.log.write("Wi-Fi P2P remembered cleared=create_rejected");
				}
				throw rejected;
			}
			return Unit.INSTANCE;
		}
		catch (Throwable undeclared)
		{
			// IOException and WifiDirectException leave a() as they are, not wrapped.
			throw sneakyThrow(undeclared);
		}
	}

	// Lets checked exceptions pass through a(), which declares none.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
