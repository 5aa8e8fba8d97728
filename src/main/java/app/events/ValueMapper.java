/*
 * A stateless mapper whose apply behavior is picked by kind, while invoke, parse and apply serve
 * different callers. Kind 0 turns context rows into TransportContext objects, kind 1 reports
 * whether a cursor has a row, and kind 3 serializes a proto message to bytes. Kind 5 sorts a list
 * with FavoriteFirstComparator, kind 6 tests a string list for content, and every other kind reads
 * a Quantity's second unit.
 */
package app.events;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.lifecycle.LiveData;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import app.listeners.FavoriteFirstComparator;
import app.listeners.RateRepository;
import app.measure.Quantity;
import arch.MapFunction;
import checks.NullChecks;
import collections.ListExtensions;
import dispatch.EventRegistry;
import dispatch.Listener;
import dispatch.ListenerGroup;
import proto.ProtoMessage;
import reportjson.ReportJsonParser;
import runtime.AutoValue_TransportContext;
import runtime.TransportContext;
import scheduling.PriorityMapping;
import transport.Transformer;

public final class ValueMapper implements SQLiteEventStore.Function, ReportJsonParser.ObjectParser, Transformer,
        ListenerGroup.Event, MapFunction {

    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(final Object obj, final EventRegistry.Token callback) {
        Listener request = (Listener) obj;
        request.onEvent();
    }

    @Override
    public final Object apply(final Object arg) {
        Object result = null;
        switch (kind) {
            case 0: {
                Cursor request = (Cursor) arg;
                ArrayList<TransportContext> list = new ArrayList();
                // Column 0 is skipped. Column 1 is the backend name, and column 2 is the priority
                // code mapped by PriorityMapping. Column 3 holds optional Base64 extras decoded
                // with default flags, which stay null when the column is null.
                while (request.moveToNext()) {
                    final AutoValue_TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(request.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(request.getInt(2)));
                    final String extrasString = request.getString(3);
                    builder.extras = extrasString == null ? null : Base64.decode(extrasString, 0);
                    list.add(builder.build());
                }
                return list;
            }
            case 1: {
                // ContextCheck relies on this case: the result is true exactly when the query
                // returned at least one row, since only the first move is tried.
                return ((Cursor) arg).moveToNext();
            }
            case 3: {
                final ProtoMessage msg = (ProtoMessage) arg;
                Objects.requireNonNull(msg);
                try {
                    // The array is sized from getSerializedSize. Any space left over afterwards
                    // means the message wrote fewer bytes than it reported, and that throws
                    // IllegalStateException.
                    int size = msg.getSerializedSize();
                    final byte[] result2 = new byte[size];
                    final Logger logger = CodedOutputStream.logger;
                    final CodedOutputStream.ArrayEncoder output = new CodedOutputStream.ArrayEncoder(result2, size);
                    msg.writeTo(output);
                    if (output.spaceLeft() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return result2;
                } catch (IOException e) {
                    final String message = msg.getSerializingExceptionMessage("byte array");
                    throw new RuntimeException(message, e);
                }
            }
            case 5: {
                final List visibilityList = (List) arg;
                // A null list returns null rather than an empty list.
                if (visibilityList != null) {
                    result = ListExtensions.sortedWith((Iterable) visibilityList, new FavoriteFirstComparator());
                } else {
                    final RateRepository INSTANCE = RateRepository.INSTANCE;
                }
                return result;
            }
            case 6: {
                final List<String> list2 = (List<String>) arg;
                NullChecks.checkExpression("it", list2);
                // Returns true for a non-empty list; a null list throws from the check.
                return !list2.isEmpty();
            }
            default: {
                final Quantity viewModel = (Quantity) arg;
                // Kinds 2 and 4, and any kind above 6, land here; a null current value throws.
                result = viewModel.getSecondUnitLiveData().getValue();
                NullChecks.checkExpression("<get-secondUnitLiveData>(...)", result);
                return (LiveData) result;
            }
        }
    }

    @Override
    public final Object parse(JsonReader arg) throws IOException {
        // Delegates parsing of a whole entry to ReportJsonParser and lets IOException propagate.
        return ReportJsonParser.parseEntry(arg);
    }
}
