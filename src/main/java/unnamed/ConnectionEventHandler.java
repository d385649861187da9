/*
 * Turns connection events into log lines and connection actions; kind chooses which event type the
 * single invoke method expects. Kinds 0 and 3 log a state string, 1 logs a three-way flag, 2
 * drives session setup or teardown, 4 formats endpoint discovery and probe progress, and any other
 * kind only checks the argument's type. Each case logs to or acts on the Connection2 it was built
 * with and returns Unit, except unmatched subtypes, which go to noMatch and return null.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConnectionEventHandler implements UnaryFunction {
    public final int kind;
    public final Connection2 connection;

    public ConnectionEventHandler(Connection2 connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Connection2 connection2 = this.connection;
        switch (i) {
            case 0:
                // A null string fails at getClass before anything is logged.
                String state = (String) obj;
                state.getClass();
                connection2.log("iAP tunnel ".concat(state));
                return Unit.INSTANCE;
            case 1:
                Boolean pointsForward = (Boolean) obj;
                // TRUE maps to P, FALSE to not-P and null to unknown; a Boolean never reaches the
                // final null branch.
                String str = ObjectEquality.equal(pointsForward, Boolean.TRUE) ? "P" : ObjectEquality.equal(pointsForward, Boolean.FALSE) ? "not-P" : pointsForward == null ? "unknown" : null;
                if (str != null) {
                    connection2.log("video in car gear=".concat(str));
                    return Unit.INSTANCE;
                }
                BranchGuard.noMatch();
                return null;
            case 2:
                SessionState state2 = (SessionState) obj;
                Unit unit = Unit.INSTANCE;
                state2.getClass();
                if (state2 instanceof SessionConnected) {
                    Session session = ((SessionConnected) state2).session;
                    // Setup runs only while the connection is open and in the one transport mode
                    // checked here; in any other case the new session is closed at once.
                    if (!connection2.closed && connection2.mode == TransportType.MFI) {
                        try {
                            DispatchHelper dispatchHelper = new DispatchHelper(session);
                            // The probe report either names a responding chip or lists failures,
                            // which are joined into the exception message.
                            ProbeReport result = new HotspotProbe(dispatchHelper, 2).probe();
                            MfiDiscoveredChip mfiDiscoveredChip = result.chip;
                            if (mfiDiscoveredChip == null) {
                                throw new MfiDiscoveryException("No MFi authentication coprocessor responded: ".concat(CollectionUtils.joinToString(result.failures, null, null, null, new MultiFunction(8), 31)));
                            }
                            // The chip's 7-bit address builds the first candidate coprocessor;
                            // selectCoprocessor may replace it using the readings gathered below.
                            MfiCoprocessor coprocessor = new MfiCoprocessor(dispatchHelper, mfiDiscoveredChip.address7Bit);
                            Iterable iterable = connection2.probeAddresses;
                            int capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(iterable));
                            // LinkedHashMap keeps the readings in probeAddresses order, so the log
                            // lines follow that order; the capacity is at least 16, even for an
                            // empty address list.
                            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                            for (Object address : iterable) {
                                linkedHashMap.put(address, Connection2.probeAt(dispatchHelper, ((Number) address).intValue()));
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                                int intValue = ((Number) entry.getKey()).intValue();
                                ProbeReading reading = (ProbeReading) entry.getValue();
                                ProtocolUtils.checkRadix(16);
                                // Addresses are logged in lowercase hex, so 16 becomes 0x10.
                                String num = Integer.toString(intValue, 16);
                                num.getClass();
                                connection2.log("mfi probe address=0x" + num + " " + reading.describe());
                            }
                            MfiCoprocessor selected = connection2.selectCoprocessor(coprocessor, dispatchHelper, linkedHashMap);
                            int i2 = selected.address;
                            ProtocolUtils.checkRadix(16);
                            String num2 = Integer.toString(i2, 16);
                            num2.getClass();
                            connection2.log("mfi coprocessor address=0x" + num2 + " protocolMajor=" + selected.protocolMajor());
                            // The session is stored before readiness is announced and the session
                            // is started, so both steps can use it.
                            connection2.mfiSession = new MfiSession(selected, session);
                            connection2.log("mfi CH341 session ready");
                            connection2.notifyReady(SessionReady.INSTANCE, null);
                            connection2.startSession();
                        } catch (MfiDiscoveryException e) {
                            // A failed discovery is logged and warned, then the session is closed
                            // and the connection reset rather than failed; a null message falls
                            // back to a fixed text.
                            connection2.log("mfi CH341 discovery failed: " + e.getMessage());
                            String message = e.getMessage();
                            if (message == null) {
                                message = "MFi discovery failed";
                            }
                            Log.w("xcertplay-usb", message);
                            session.close();
                            connection2.resetConnection();
                        } catch (Throwable th) {
                            // Any other error closes the session and fails the connection with
                            // that error.
                            session.close();
                            connection2.fail(th, null);
                        }
                    } else {
                        session.close();
                    }
                } else {
                    if (!(state2 instanceof FailedResult4)) {
                        BranchGuard.noMatch();
                        return null;
                    }
                    TransferIOException transferIOException = ((FailedResult4) state2).error;
                    // A disconnect resets the connection; any other transfer error fails it.
                    if (transferIOException instanceof DisconnectedException) {
                        connection2.resetConnection();
                    } else {
                        connection2.fail(transferIOException, null);
                    }
                }
                return unit;
            case 3:
                String state3 = (String) obj;
                state3.getClass();
                connection2.log("wired ".concat(state3));
                return Unit.INSTANCE;
            case 4:
                Resolved resolved = (Resolved) obj;
                String str2 = "none";
                String text;
                resolved.getClass();
                if (resolved instanceof DiscoveryProgress) {
                    DiscoveryProgress discoveryProgress = (DiscoveryProgress) resolved;
                    DiscoveryStage stage = discoveryProgress.stage;
                    int i3 = discoveryProgress.ipv4Count;
                    int i4 = discoveryProgress.ipv6Count;
                    text = "control discovery stage=" + stage + " ipv4=" + i3 + " ipv6=" + i4;
                } else if (resolved instanceof ResolvedEndpoint) {
                    Endpoint endpoint = ((ResolvedEndpoint) resolved).endpoint;
                    // A host containing a colon is reported as IPv6, and any other host as IPv4.
                    text = "control resolved family=" + (StringUtils.containsChar(endpoint.host, ':') ? "IPv6" : "IPv4") + " port=" + endpoint.port;
                } else if (resolved instanceof ProbeAttempt) {
                    ProbeAttempt stateListener = (ProbeAttempt) resolved;
                    String str3 = stateListener.statusLine;
                    String status = null;
                    if (str3 != null) {
                        // Extracts the three-digit status code from a status line: HTTP/1.1 200 OK
                        // gives 200, and HTTP/2 404 with nothing after the code also matches. A
                        // missing line or no match leaves the status as none.
                        Pattern pattern = Pattern.compile("^HTTP/\\d(?:\\.\\d)? (\\d{3})(?: |$)");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(str3);
                        matcher.getClass();
                        MatchResult match = RegexMatching.findNext(matcher, 0, str3);
                        if (match != null) {
                            status = (String) match.getGroupValues().get(1);
                        }
                    }
                    int i5 = stateListener.attempts;
                    if (status == null) {
                        status = "none";
                    }
                    IOException iOException = stateListener.error;
                    if (iOException != null) {
                        // Only the exception's simple class name is logged, not its message.
                        str2 = iOException.getClass().getSimpleName();
                    }
                    text = "control probe attempts=" + i5 + " status=" + status + " error=" + str2;
                } else if (resolved instanceof ProbeProgress) {
                    ProbeProgress probeProgress = (ProbeProgress) resolved;
                    ProbeStage probeStage = probeProgress.stage;
                    int i6 = probeProgress.attempt;
                    text = "control probe stage=" + probeStage + " attempt=" + i6 + " family=" + (probeProgress.ipv6 ? "IPv6" : "IPv4");
                } else if (resolved instanceof ProbeStageFailure) {
                    ProbeStageFailure probeFailure = (ProbeStageFailure) resolved;
                    ProbeStage failedStage = probeFailure.stage;
                    int i7 = probeFailure.attempt;
                    text = "control probe failed after=" + failedStage + " attempt=" + i7 + " failureClass=" + probeFailure.failure.getClass().getSimpleName();
                } else {
                    BranchGuard.noMatch();
                    return null;
                }
                connection2.log("wireless bonjour: ".concat(text));
                return Unit.INSTANCE;
            default:
                ((MediaItemMetadata) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
