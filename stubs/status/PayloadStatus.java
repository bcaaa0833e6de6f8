// Stands in for the client metrics' LogEventDropped.Reason, with its stored numbers.
package status;

public enum PayloadStatus {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    PayloadStatus(int number) {
        this.number = number;
    }

    public static PayloadStatus fromNumber(int number) {
        for (PayloadStatus status : values()) {
            if (status.number == number) {
                return status;
            }
        }
        return REASON_UNKNOWN;
    }
}
