// Stands in for the JSON encoder's JsonDataEncoderBuilder: registered encoders, fallback and null handling.
package app.json;

import app.logs.LogRequest;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import events.EventPayload;

import java.util.HashMap;

public final class EncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final FallbackEncoder fallbackEncoder = new FallbackEncoder();
    public final boolean ignoreNullValues;

    public EncoderConfig(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        valueEncoders.put(String.class, (ValueEncoder<String>) (value, context) -> context.add(value));
        valueEncoders.put(Boolean.class, (ValueEncoder<Boolean>) (value, context) -> context.add(value));
    }

    /** The encoders of an upload request and its events. */
    public static EncoderConfig forLogRequests() {
        FieldDescriptor requestTime = new FieldDescriptor("requestTimeMs"), source = new FieldDescriptor("logSourceName"), events = new FieldDescriptor("logEvent");
        FieldDescriptor eventTime = new FieldDescriptor("eventTimeMs"), uptime = new FieldDescriptor("eventUptimeMs"), code = new FieldDescriptor("eventCode");
        FieldDescriptor extension = new FieldDescriptor("sourceExtension"), metadata = new FieldDescriptor("metadata");
        EncoderConfig config = new EncoderConfig(true);
        config.objectEncoders.put(LogRequest.class, (ObjectEncoder<LogRequest>) (request, context) ->
                context.add(requestTime, request.requestTimeMs).add(source, request.logSourceName).add(events, request.events));
        config.objectEncoders.put(EventPayload.class, (ObjectEncoder<EventPayload>) (event, context) ->
                context.add(eventTime, event.eventMillis).add(uptime, event.uptimeMillis).add(code, event.code)
                        .add(extension, event.encodedPayload.bytes).add(metadata, event.autoMetadata));
        return config;
    }
}
