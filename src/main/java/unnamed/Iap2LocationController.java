/*
 * Reacts to two iAP2 control messages about location: id 65530 (0xfffa) starts location updates,
 * 65532 (0xfffc) stops them, and every other id is ignored. A start request parses the requested
 * parameter ids, hands them to the provider as a set, starts the provider and, if that succeeds,
 * sends one NMEA location packet through the supplied sink in the same call. started and
 * locationInfoSent track the current session; nextDeadline records the clock time of the latest
 * send attempt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public final class Iap2LocationController {
    public final LocationProvider locationProvider;
    public final ValueSink logger;
    public final ValueProvider3 clock;
    public long nextDeadline;
    public boolean started;
    /**
     * Reset on every start and stop, so the tx log line is written only for the first packet of
     * each session.
     */
    public boolean locationInfoSent;

    public final void handleMessage(ConfigPacket message, ValueSink sendPacket) {
        int id = message.messageId;
        LocationProvider provider = this.locationProvider;
        ValueSink logger = this.logger;

        if (id != 65530) {
            if (id == 65532) {
                logger.accept("iap2 rx=0xfffc stop-location-information");
                this.started = false;
                this.locationInfoSent = false;
                // With no provider, a stop only clears the two flags.
                if (provider != null) {
                    provider.stop();
                    return;
                }
            }
        } else {
            Object components;
            try {
                // The parameter ids are collected into a TreeSet, so the components are sorted and
                // duplicates are dropped. Any throwable while parsing becomes a Failure.
                Iterable parameters = CollectionUtils.toList(Bits.parse(message.payload).parameters);
                ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(parameters));

                for (Iap2Parameter param : (Iterable<Iap2Parameter>) parameters) {
                    ids.add(Integer.valueOf(param.id));
                }

                TreeSet sortedIds = new TreeSet();
                components = sortedIds;
                CollectionUtils.toCollection(ids, sortedIds);
            } catch (Throwable cause) {
                components = new Failure(cause);
            }

            // An unparsable request falls back to no components
            Set componentSet = (Set) (components instanceof Failure ? EmptySetHolder.INSTANCE : components);
            logger.accept("iap2 rx=0xfffa start-location-information components=" + componentSet);
            if (provider != null) {
                provider.setFeatures(componentSet);
            }

            boolean providerStarted;
            if (provider != null) {
                try {
                    // A false return or any Exception counts as not started; both are logged,
                    // leave started false and skip the first packet.
                    providerStarted = provider.start();
                    if (!providerStarted) {
                        logger.accept("iap2 location provider did not start");
                    }
                } catch (Exception e) {
                    logger.accept("iap2 location provider start failed: " + e.getMessage());
                    providerStarted = false;
                }
            } else {
                providerStarted = false;
            }

            this.started = providerStarted;
            this.locationInfoSent = false;
            if (providerStarted) {
                // The first location packet is sent within the same call that handled the start
                // request.
                this.sendNmeaLocation(sendPacket);
            }
        }
    }

    public final void sendNmeaLocation(ValueSink sendPacket) {
        // The deadline is stamped before any check, so a missing provider or a null sentence still
        // updates it.
        this.nextDeadline = ((Number) this.clock.provide()).longValue();
        LocationProvider provider = this.locationProvider;
        if (provider != null) {
            String sentence = provider.buildPascdSentence();
            // A null sentence silently skips sending; an empty one goes to Logger3.fail instead.
            if (sentence != null) {
                if (sentence.length() > 0) {
                    if (sentence.length() <= 0) {
                        Logger3.fail("NMEA sentence must not be empty");
                        return;
                    }
                    MessageType type = Iap2Messages.LOCATION_INFORMATION;
                    // The sentence goes into field 0 of a LOCATION_INFORMATION message built from
                    // that type's spec, and the built packet is passed to the sink.
                    MessageBuilder builder = new MessageBuilder(type, null, type.spec, true);
                    builder.putString(0, sentence);
                    sendPacket.accept(builder.build());
                    if (!this.locationInfoSent) {
                        this.locationInfoSent = true;
                        this.logger.accept("iap2 tx=0xfffb location-information");
                        return;
                    }
                } else {
                    Logger3.fail("NMEA sentence must not be empty");
                }
            }
        }
    }

    public Iap2LocationController(LocationProvider locationProvider, ValueSink logger) {
        ValueProvider3 clock = SystemClock2.INSTANCE;
        this.locationProvider = locationProvider;
        this.logger = logger;
        this.clock = clock;
    }
}
