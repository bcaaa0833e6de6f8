// Stands in for the JSON encoder's JsonDataEncoderBuilder: registered encoders, fallback and null handling.
package app.json;

import app.logs.LogRequest;

import events.EventPayload;

import java.util.HashMap;

public final class EncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final E3.a_2 fallbackEncoder = new E3.a_2();
    public final boolean ignoreNullValues;

    public EncoderConfig(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        valueEncoders.put(String.class, (C3.f_2<String>) (value, context) -> context.b(value));
        valueEncoders.put(Boolean.class, (C3.f_2<Boolean>) (value, context) -> context.c(value));
    }

    /** The encoders of an upload request and its events. */
    public static EncoderConfig forLogRequests() {
        C3.c_2 requestTime = new C3.c_2("requestTimeMs"), source = new C3.c_2("logSourceName"), events = new C3.c_2("logEvent");
        C3.c_2 eventTime = new C3.c_2("eventTimeMs"), uptime = new C3.c_2("eventUptimeMs"), code = new C3.c_2("eventCode");
        C3.c_2 extension = new C3.c_2("sourceExtension"), metadata = new C3.c_2("metadata");
        EncoderConfig config = new EncoderConfig(true);
        config.objectEncoders.put(LogRequest.class, (C3.d_2<LogRequest>) (request, context) ->
                context.a(requestTime, request.requestTimeMs).d(source, request.logSourceName).d(events, request.events));
        config.objectEncoders.put(EventPayload.class, (C3.d_2<EventPayload>) (event, context) ->
                context.a(eventTime, event.eventMillis).a(uptime, event.uptimeMillis).d(code, event.code)
                        .d(extension, event.encodedPayload.bytes).d(metadata, event.autoMetadata));
        return config;
    }
}
