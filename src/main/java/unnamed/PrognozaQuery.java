/*
 * Declares a GraphQL query with no variables that fetches a list of getPrognoza records, each with
 * a type name, numeric id, name, condition, icon, day flag and temperature.
 * OperationRequestBodyComposer turns this operation into a request body using queryDocument,
 * operationId and variables. SimpleOperationResponseParser turns the reply into Data through
 * responseFieldMapper: Data.Mapper reads the list and hands each element to GetPrognoza.Mapper.
 * Data and GetPrognoza are immutable values with null-checked constructors, cached toString and
 * hashCode, and builders for edited copies. Their marshallers write fields back in the same order
 * as their $responseFields arrays.
 */
package unnamed;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class PrognozaQuery implements Query<PrognozaQuery.Data, PrognozaQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and used by the request composer when persisted queries are
   * requested, so it has to stay in step with QUERY_DOCUMENT whenever the query text changes.
   */
  public static final String OPERATION_ID = "5980d0a2b3ddccd6c88c40a468f7173737dde3255cac68d04a9d54e28964a3cb";

  /**
   * The selected fields must match GetPrognoza.$responseFields, because the mapper looks each
   * value up by the response name given there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PrognozaQuery {\n"
        + "  getPrognoza {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    condition\n"
        + "    icon\n"
        + "    isDay\n"
        + "    temp\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared across instances; the returned name matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PrognozaQuery";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query takes no arguments, so every instance carries the shared empty variables object and
   * variables() never returns null.
   */
  public PrognozaQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PrognozaQuery.Data> responseFieldMapper() {
    return new PrognozaQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw operation data and the result type, so wrapping is the identity.
   */
  @Override
  public PrognozaQuery.Data wrapData(PrognozaQuery.Data data) {
    return data;
  }

  @Override
  public Response<PrognozaQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply, builds Data through responseFieldMapper() and returns it
    // inside a Response together with any errors it finds.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PrognozaQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload above can do the
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PrognozaQuery.Data> parse(BufferedSource source) throws IOException {
    // Every field in this query is a built-in scalar, so the default adapters are enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PrognozaQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted queries are off and the document text is included, so this body always carries the
    // full query.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example sending only the operation id once the server
    // already knows the query.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds no state; build() gives the same result as the public constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public PrognozaQuery build() {
      return new PrognozaQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the required list field, with no arguments and no conditions; index 0 is
     * shared by the marshaller and the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getPrognoza", "getPrognoza", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetPrognoza> getPrognoza;

    /**
     * Caches the text built by toString; it is transient so it is never serialized, and volatile
     * so other threads see the stored value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because a hash of 0 is a legal result and could not act as an
     * "unset" marker. Concurrent first calls may each compute the hash, but they store the same
     * value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetPrognoza> getPrognoza) {
      // Rejects a null list but not null elements; the mutator builder below can put null entries
      // into the list.
      this.getPrognoza = Utils.checkNotNull(getPrognoza, "getPrognoza == null");
    }

    public List<GetPrognoza> getPrognoza() {
      return this.getPrognoza;
    }

    @SuppressWarnings("unused")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under descriptor 0, and each element becomes a nested object through
          // its own marshaller.
          writer.writeList($responseFields[0], getPrognoza, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast is unchecked because ListWriter receives a raw List.
              for (GetPrognoza item : (List<GetPrognoza>)items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first use and reused afterwards, which is valid because getPrognoza is
      // final.
      if ($toString == null) {
        $toString = "Data{"
          + "getPrognoza=" + getPrognoza
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // List equality compares the elements in order, so the same records in a different order
        // are not equal.
        return (this.getPrognoza.equals(that.getPrognoza));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and then XORs in the list hash. For example, an empty
        // list hashes to 1, giving 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= getPrognoza.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Seeds the builder with the current list so that only the fields you change differ in the
      // copy.
      return new Builder()
          .getPrognoza(getPrognoza);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<GetPrognoza> getPrognoza;

      Builder() {
      }

      public Builder getPrognoza(List<GetPrognoza> getPrognoza) {
        this.getPrognoza = getPrognoza;
        return this;
      }

      /**
       * Turns each current element into its builder (nulls stay null) and lets the mutator add,
       * remove or edit them. It then rebuilds every builder into a new list. With no list set, the
       * mutator starts from an empty list. Any element builder that lacks a required string makes
       * this call fail.
       */
      public Builder getPrognoza(Mutator<List<GetPrognoza.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GetPrognoza.Builder> builders = new ArrayList<>();
        if (this.getPrognoza != null) {
          for(GetPrognoza item : this.getPrognoza) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<GetPrognoza> result = new ArrayList<>();
        for(GetPrognoza.Builder item : builders) {
          result.add(item != null ? item.build() : null);
        }
        this.getPrognoza = result;
        return this;
      }

      public Data build() {
        // Fails with the field name if no list was ever set; the constructor would reject it too,
        // but this check gives the builder a clear message.
        Utils.checkNotNull(getPrognoza, "getPrognoza == null");
        return new Data(getPrognoza);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single element mapper is created per Data.Mapper and reused for every list item.
       */
      final GetPrognoza.Mapper getPrognozaFieldMapper = new GetPrognoza.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as a nested object, which is then mapped field by field. A null
        // list from the reader is rejected by the Data constructor.
        final List<GetPrognoza> getPrognoza = reader.readList($responseFields[0], new ResponseReader.ListReader<GetPrognoza>() {
          @Override
          public GetPrognoza read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetPrognoza>() {
              @Override
              public GetPrognoza read(ResponseReader reader) {
                return getPrognozaFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getPrognoza);
      }
    }
  }

  public static class GetPrognoza {
    /**
     * Seven descriptors, all required. Their indices are shared by the marshaller and the mapper,
     * so reordering this array means changing both. Both id and temp are read and written as
     * doubles.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("condition", "condition", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDay", "isDay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("temp", "temp", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final double id;

    final String name;

    final String condition;

    final String icon;

    final boolean isDay;

    final double temp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetPrognoza(String __typename, double id, String name, String condition, String icon,
        boolean isDay, double temp) {
      // Only the reference fields are null-checked; the double and boolean fields cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.condition = Utils.checkNotNull(condition, "condition == null");
      this.icon = Utils.checkNotNull(icon, "icon == null");
      this.isDay = isDay;
      this.temp = temp;
    }

    public String __typename() {
      return this.__typename;
    }

    public double id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String condition() {
      return this.condition;
    }

    public String icon() {
      return this.icon;
    }

    public boolean isDay() {
      return this.isDay;
    }

    public double temp() {
      return this.temp;
    }

    @SuppressWarnings("unused")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in descriptor order, mirroring the mapper below.
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], condition);
          writer.writeString($responseFields[4], icon);
          writer.writeBoolean($responseFields[5], isDay);
          writer.writeDouble($responseFields[6], temp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetPrognoza{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "condition=" + condition + ", "
          + "icon=" + icon + ", "
          + "isDay=" + isDay + ", "
          + "temp=" + temp
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPrognoza) {
        GetPrognoza that = (GetPrognoza) o;
        // Doubles are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
        // This matches Double.hashCode, which keeps equals and hashCode consistent.
        return (this.__typename.equals(that.__typename))
         && (Double.doubleToLongBits(this.id) == Double.doubleToLongBits(that.id))
         && (this.name.equals(that.name))
         && (this.condition.equals(that.condition))
         && (this.icon.equals(that.icon))
         && (this.isDay == that.isDay)
         && (Double.doubleToLongBits(this.temp) == Double.doubleToLongBits(that.temp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XORing its hash, so field
        // order affects the result. Equal objects always produce the same chain.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boxing uses Double.hashCode, which XORs the upper and lower 32 bits of the value's bit
        // pattern.
        h ^= ((Double)id).hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= condition.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        h ^= ((Boolean)isDay).hashCode();
        h *= 1000003;
        h ^= ((Double)temp).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(__typename)
          .id(id)
          .name(name)
          .condition(condition)
          .icon(icon)
          .isDay(isDay)
          .temp(temp);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * If never set, the primitive fields default to 0.0 and false, while the strings default to
     * null and are rejected by build().
     */
    public static final class Builder {
      private String __typename;

      private double id;

      private String name;

      private String condition;

      private String icon;

      private boolean isDay;

      private double temp;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(double id) {
        this.id = id;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder condition(String condition) {
        this.condition = condition;
        return this;
      }

      public Builder icon(String icon) {
        this.icon = icon;
        return this;
      }

      public Builder isDay(boolean isDay) {
        this.isDay = isDay;
        return this;
      }

      public Builder temp(double temp) {
        this.temp = temp;
        return this;
      }

      public GetPrognoza build() {
        // Checks the four strings here so a missing one fails with its field name before the
        // constructor runs; id, isDay and temp have no check.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(name, "name == null");
        Utils.checkNotNull(condition, "condition == null");
        Utils.checkNotNull(icon, "icon == null");
        return new GetPrognoza(__typename, id, name, condition, icon, isDay, temp);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GetPrognoza> {
      @Override
      public GetPrognoza map(ResponseReader reader) {
        // Reads every field by the descriptor at the same index the marshaller uses. The
        // constructor then rejects any required string that came back null.
        final String __typename = reader.readString($responseFields[0]);
        final double id = reader.readDouble($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String condition = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        final boolean isDay = reader.readBoolean($responseFields[5]);
        final double temp = reader.readDouble($responseFields[6]);
        return new GetPrognoza(__typename, id, name, condition, icon, isDay, temp);
      }
    }
  }
}
