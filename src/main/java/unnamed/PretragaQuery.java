/*
 * Defines a GraphQL search query that sends a search term, a required boolean flag and up to four
 * optional filters to the findSadrzaj field, and reads back a list of matching items plus a total
 * count. Callers fill PretragaQuery.Builder, which checks the required values and packs everything
 * into Variables. Variables turns the inputs into a value map and into request JSON. When a
 * response arrives, the parse methods pass it through Data.Mapper, FindSadrzaj.Mapper,
 * PretragaList.Mapper and Fragments.Mapper in that nesting order, and each item's content ends up
 * in a SadrzajGeneral fragment object. Every response class also has a marshaller that writes it
 * back in the same field order, and a Builder for making modified copies.
 */
package unnamed;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import fragment.SadrzajGeneral;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class PretragaQuery implements Query<PretragaQuery.Data, PretragaQuery.Data, PretragaQuery.Variables> {
  /**
   * Identifier returned by operationId(). OperationRequestBodyComposer can send it in the request
   * body when auto-persisting is requested, in place of or alongside QUERY_DOCUMENT depending on
   * the flags passed to composeRequestBody.
   */
  public static final String OPERATION_ID = "4e7996a61f5ddcdfebbd4448b2a4ea121e0d02e39774b482e160ee1c4126f293";

  /**
   * Query text plus the SadrzajGeneral fragment definition, minified once when the class loads.
   * The field names and nesting here must match the ResponseField arrays and mappers below,
   * because the mappers read the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query pretragaQuery($pojam: String!, $najnovije: Boolean!, $page: Int, $sadrzajType: Int, $kljucnaRijec: String, $tema: String) {\n"
        + "  findSadrzaj(searchInput: {najnovije: $najnovije, pojam: $pojam, page: $page, sadrzajType: $sadrzajType, kljucnaRijec: $kljucnaRijec, tema: $tema}) {\n"
        + "    __typename\n"
        + "    pretragaList {\n"
        + "      __typename\n"
        + "      ...SadrzajGeneral\n"
        + "    }\n"
        + "    totalCount\n"
        + "  }\n"
        + "}\n"
        + "fragment SadrzajGeneral on Sadrzaj {\n"
        + "  __typename\n"
        + "  naslov\n"
        + "  nadnaslov\n"
        + "  podnaslov\n"
        + "  updatedAt\n"
        + "  createdAt\n"
        + "  galerija {\n"
        + "    __typename\n"
        + "    izvor\n"
        + "    opis\n"
        + "    slika\n"
        + "  }\n"
        + "  tipSadrzaja\n"
        + "  readingTime\n"
        + "  naslovnaFotografija {\n"
        + "    __typename\n"
        + "    slika\n"
        + "    izvor\n"
        + "    opis\n"
        + "  }\n"
        + "  pozicijaVal\n"
        + "  slug\n"
        + "  rubrika {\n"
        + "    __typename\n"
        + "    path\n"
        + "    name\n"
        + "  }\n"
        + "  podrubrika {\n"
        + "    __typename\n"
        + "    path\n"
        + "    name\n"
        + "  }\n"
        + "  brojPregleda\n"
        + "}"
  );

  /**
   * Fixed operation name returned by name(). It matches the name after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "pretragaQuery";
    }
  };

  /**
   * Built once in the constructor and returned as the same instance by variables(), so the value
   * map and marshaller reflect the values given at construction.
   */
  private final PretragaQuery.Variables variables;

  /**
   * The Input parameters must be non-null wrappers, even when they hold no value. To leave a
   * filter out of the request, pass Input.absent() rather than null.
   */
  public PretragaQuery(
      @Nonnull String pojam, boolean najnovije, @Nonnull Input<Integer> page,
      @Nonnull Input<Integer> sadrzajType, @Nonnull Input<String> kljucnaRijec,
      @Nonnull Input<String> tema) {
    Utils.checkNotNull(pojam, "pojam == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(sadrzajType, "sadrzajType == null");
    Utils.checkNotNull(kljucnaRijec, "kljucnaRijec == null");
    Utils.checkNotNull(tema, "tema == null");
    // The Input wrappers are stored as given. Variables decides from each wrapper's defined flag
    // whether that variable goes into the request.
    variables = new PretragaQuery.Variables(pojam, najnovije, page, sadrzajType, kljucnaRijec, tema);
  }

  @Override
  @Nonnull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @Nonnull
  public PretragaQuery.Variables variables() {
    return variables;
  }

  @Override
  @Nonnull
  public ResponseFieldMapper<PretragaQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. Each mapper builds its nested child mappers once and
    // reuses them for every list item it reads.
    return new PretragaQuery.Data.Mapper();
  }

  /**
   * Preferred way to create the query, because the builder fills unset optional filters with
   * absent inputs.
   */
  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Override
  @Nonnull
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end up here. The ByteString variants wrap the bytes in an okio
   * Buffer, and the variants without adapters use ScalarTypeAdapters.DEFAULT.
   * SimpleOperationResponseParser then reads the JSON with responseFieldMapper().
   */
  @Nonnull
  @Override
  public Response<PretragaQuery.Data> parse(
      @Nonnull final BufferedSource source,
      @Nonnull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Nonnull
  @Override
  public Response<PretragaQuery.Data> parse(
      @Nonnull final ByteString byteString,
      @Nonnull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Nonnull
  @Override
  public Response<PretragaQuery.Data> parse(@Nonnull final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Nonnull
  @Override
  public Response<PretragaQuery.Data> parse(@Nonnull final ByteString byteString) throws IOException
  {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @Nonnull
  public ByteString composeRequestBody(@Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: auto-persist off and query document included, so the full QUERY_DOCUMENT text
    // is sent along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @Nonnull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @Nonnull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets callers choose whether the request uses the operation id and whether it includes the
    // document text, for example auto-persist on and document off.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @Nonnull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  @Nonnull
  public PretragaQuery.Data wrapData(@Nonnull final PretragaQuery.Data data) {
    // The query's data type and the wrapped type are the same class, so the parsed data is
    // returned unchanged.
    return data;
  }

  /**
   * Mutable, single-use builder for the query. Each setter returns this so calls can be chained,
   * and build() copies the current values into a new query.
   */
  public static final class Builder {
    /**
     * Starts as null and has no default. build() throws if pojam was never set.
     */
    private @Nonnull String pojam;
    /**
     * A primitive field, so it is false if najnovije(...) is never called.
     */
    private boolean najnovije;
    /**
     * Starts absent, so the page variable is left out of valueMap and the request unless a setter
     * is called. The same holds for the three filters below.
     */
    private @Nonnull Input<Integer> page = Input.absent();
    private @Nonnull Input<Integer> sadrzajType = Input.absent();
    private @Nonnull Input<String> kljucnaRijec = Input.absent();
    private @Nonnull Input<String> tema = Input.absent();

    Builder() {
    }

    @Nonnull
    public Builder pojam(@Nonnull String pojam) {
      this.pojam = pojam;
      return this;
    }

    @Nonnull
    public Builder najnovije(boolean najnovije) {
      this.najnovije = najnovije;
      return this;
    }

    @Nonnull
    public Builder page(@Nullable Integer page) {
      // Input.fromNullable marks the input as defined even when page is null. Calling page(null)
      // therefore sends an explicit null for page, which differs from never calling it.
      this.page = Input.fromNullable(page);
      return this;
    }

    @Nonnull
    public Builder sadrzajType(@Nullable Integer sadrzajType) {
      this.sadrzajType = Input.fromNullable(sadrzajType);
      return this;
    }

    @Nonnull
    public Builder kljucnaRijec(@Nullable String kljucnaRijec) {
      this.kljucnaRijec = Input.fromNullable(kljucnaRijec);
      return this;
    }

    @Nonnull
    public Builder tema(@Nullable String tema) {
      this.tema = Input.fromNullable(tema);
      return this;
    }

    @Nonnull
    public Builder pageInput(@Nonnull Input<Integer> page) {
      // Takes a ready Input, so passing Input.absent() here clears a value that was set earlier. A
      // null wrapper is rejected at once.
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    @Nonnull
    public Builder sadrzajTypeInput(@Nonnull Input<Integer> sadrzajType) {
      this.sadrzajType = Utils.checkNotNull(sadrzajType, "sadrzajType == null");
      return this;
    }

    @Nonnull
    public Builder kljucnaRijecInput(@Nonnull Input<String> kljucnaRijec) {
      this.kljucnaRijec = Utils.checkNotNull(kljucnaRijec, "kljucnaRijec == null");
      return this;
    }

    @Nonnull
    public Builder temaInput(@Nonnull Input<String> tema) {
      this.tema = Utils.checkNotNull(tema, "tema == null");
      return this;
    }

    @Nonnull
    public PretragaQuery build() {
      // Only pojam needs this check here. The Input fields start as absent and their setters never
      // store a null wrapper.
      Utils.checkNotNull(pojam, "pojam == null");
      return new PretragaQuery(pojam, najnovije, page, sadrzajType, kljucnaRijec, tema);
    }
  }

  /**
   * Holds the six operation variables and exposes them two ways: as a map through valueMap() and
   * as JSON written through marshaller(). Both include pojam and najnovije every time, but include
   * the optional ones only when their Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String pojam;

    private final boolean najnovije;

    private final @Nonnull Input<Integer> page;

    private final @Nonnull Input<Integer> sadrzajType;

    private final @Nonnull Input<String> kljucnaRijec;

    private final @Nonnull Input<String> tema;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists keys in the order they are put in
     * the constructor. The field is transient, so the map is not serialized with the object.
     */
    private final transient @Nonnull Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String pojam, boolean najnovije, @Nonnull Input<Integer> page,
        @Nonnull Input<Integer> sadrzajType, @Nonnull Input<String> kljucnaRijec,
        @Nonnull Input<String> tema) {
      this.pojam = pojam;
      this.najnovije = najnovije;
      this.page = page;
      this.sadrzajType = sadrzajType;
      this.kljucnaRijec = kljucnaRijec;
      this.tema = tema;
      // The two required variables go in unconditionally. najnovije is autoboxed to Boolean.
      this.valueMap.put("pojam", pojam);
      this.valueMap.put("najnovije", najnovije);
      // An absent page leaves no key at all, while a defined page whose value is null stores the
      // key with a null value. For example, builder().page(null) gives {pojam=…, najnovije=…,
      // page=null}.
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (sadrzajType.defined) {
        this.valueMap.put("sadrzajType", sadrzajType.value);
      }
      if (kljucnaRijec.defined) {
        this.valueMap.put("kljucnaRijec", kljucnaRijec.value);
      }
      if (tema.defined) {
        this.valueMap.put("tema", tema.value);
      }
    }

    @Nonnull
    public String pojam() {
      return pojam;
    }

    public boolean najnovije() {
      return najnovije;
    }

    @Nonnull
    public Input<Integer> page() {
      return page;
    }

    @Nonnull
    public Input<Integer> sadrzajType() {
      return sadrzajType;
    }

    @Nonnull
    public Input<String> kljucnaRijec() {
      return kljucnaRijec;
    }

    @Nonnull
    public Input<String> tema() {
      return tema;
    }

    @Override
    @Nonnull
    public Map<String, Object> valueMap() {
      // A read-only view of the internal map. Callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    @Nonnull
    public InputFieldMarshaller marshaller() {
      // Writes the variables as request JSON, using the same defined checks and key order as the
      // constructor's map. If you add a variable, add it both here and in the constructor so the
      // map and the JSON stay in step.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@Nonnull InputFieldWriter writer) throws IOException {
          writer.writeString("pojam", pojam);
          writer.writeBoolean("najnovije", najnovije);
          // A defined Input whose value is null is passed on to writeInt with null. Skipping the
          // write instead would drop the key from the request.
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          if (sadrzajType.defined) {
            writer.writeInt("sadrzajType", sadrzajType.value);
          }
          if (kljucnaRijec.defined) {
            writer.writeString("kljucnaRijec", kljucnaRijec.value);
          }
          if (tema.defined) {
            writer.writeString("tema", tema.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds the single required findSadrzaj object and can be
   * rebuilt with toBuilder().
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. Each searchInput argument is given as a {kind: Variable,
     * variableName: …} map, so the argument refers to an operation variable by name instead of
     * holding a literal value. The names match the keys used in Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findSadrzaj", "findSadrzaj",
          new UnmodifiableMapBuilder<String, Object>(1)
          .put("searchInput", new UnmodifiableMapBuilder<String, Object>(6)
            .put("najnovije", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "najnovije")
              .build())
            .put("pojam", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "pojam")
              .build())
            .put("page", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "page")
              .build())
            .put("sadrzajType", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "sadrzajType")
              .build())
            .put("kljucnaRijec", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "kljucnaRijec")
              .build())
            .put("tema", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "tema")
              .build())
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Must not be null. The constructor and Builder.build() both check this and throw if it is
     * missing.
     */
    final @Nonnull FindSadrzaj findSadrzaj;

    /**
     * Caches for toString() and hashCode(). They are transient so serialization leaves them out,
     * and volatile so a value written by one thread can be seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nonnull FindSadrzaj findSadrzaj) {
      this.findSadrzaj = Utils.checkNotNull(findSadrzaj, "findSadrzaj == null");
    }

    @Nonnull
    public FindSadrzaj findSadrzaj() {
      return this.findSadrzaj;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the findSadrzaj field description, delegating its
          // contents to FindSadrzaj's marshaller.
          writer.writeObject($responseFields[0], findSadrzaj.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused after that, so it shows the state of the
      // nested objects at that first call.
      if ($toString == null) {
        $toString = "Data{"
          + "findSadrzaj=" + findSadrzaj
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
        // Equality depends only on findSadrzaj. Two Data objects with equal nested content are
        // equal even if they are separate instances.
        return this.findSadrzaj.equals(that.findSadrzaj);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With one field the result is 1000003 XOR
      // findSadrzaj.hashCode(); for example, a nested hash of 0 gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= findSadrzaj.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Nonnull
    public Builder toBuilder() {
      // Starts a builder from this object's current value, so a later change through the builder
      // yields a new Data and leaves this one as it was.
      return new Builder().findSadrzaj(findSadrzaj);
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nonnull FindSadrzaj findSadrzaj;

      Builder() {
      }

      @Nonnull
      public Builder findSadrzaj(@Nonnull FindSadrzaj findSadrzaj) {
        this.findSadrzaj = findSadrzaj;
        return this;
      }

      @Nonnull
      public Builder findSadrzaj(@Nonnull Mutator<FindSadrzaj.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // If no value is set yet, the mutator starts from an empty FindSadrzaj builder. The result
        // is built right away, so build() throws inside this call if the mutator leaves __typename
        // or pretragaList unset.
        FindSadrzaj.Builder builder = this.findSadrzaj != null ? this.findSadrzaj.toBuilder() : FindSadrzaj.builder();
        mutator.accept(builder);
        this.findSadrzaj = builder.build();
        return this;
      }

      @Nonnull
      public Data build() {
        // Throws if neither overload of findSadrzaj(...) was called.
        Utils.checkNotNull(findSadrzaj, "findSadrzaj == null");
        return new Data(findSadrzaj);
      }
    }

    /**
     * Entry point for turning the response into objects. It reads the findSadrzaj object with the
     * root field description and hands each nested reader to the child mapper it holds.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each read, so it must hold no per-read state.
       */
      final FindSadrzaj.Mapper findSadrzajFieldMapper = new FindSadrzaj.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader scoped to the findSadrzaj JSON object. The field is declared
        // non-null, so the Data constructor rejects a null result.
        final FindSadrzaj findSadrzaj = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindSadrzaj>() {
          @Override
          public FindSadrzaj read(ResponseReader reader) {
            return findSadrzajFieldMapper.map(reader);
          }
        });
        return new Data(findSadrzaj);
      }
    }
  }

  /**
   * The search result object: its GraphQL type name, the list of matching items, and the total
   * count.
   */
  public static class FindSadrzaj {
    /**
     * The order here is the index order the mapper and marshaller use: 0 is __typename, 1 is
     * pretragaList and 2 is totalCount.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pretragaList", "pretragaList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull List<PretragaList> pretragaList;

    /**
     * A primitive int read with readInt, separate from the list, so it is not tied to
     * pretragaList.size().
     */
    final int totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FindSadrzaj(@Nonnull String __typename, @Nonnull List<PretragaList> pretragaList,
        int totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pretragaList = Utils.checkNotNull(pretragaList, "pretragaList == null");
      this.totalCount = totalCount;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public List<PretragaList> pretragaList() {
      return this.pretragaList;
    }

    public int totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each list item through its own marshaller. The cast assumes every element is a
          // PretragaList.
          writer.writeList($responseFields[1], pretragaList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PretragaList) item).marshaller());
              }
            }
          });
          // Written after the list, which keeps the same field order as the mapper reads them.
          writer.writeInt($responseFields[2], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindSadrzaj{"
          + "__typename=" + __typename + ", "
          + "pretragaList=" + pretragaList + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindSadrzaj) {
        FindSadrzaj that = (FindSadrzaj) o;
        return this.__typename.equals(that.__typename)
         && this.pretragaList.equals(that.pretragaList)
         && this.totalCount == that.totalCount;
      }
      return false;
    }

    /**
     * Each field is mixed in by multiplying by 1000003 and then XOR-ing the field's hash, and int
     * overflow wraps silently. For example, with a __typename hash of 0, a list hash of 1 and
     * totalCount 5: h becomes 1000003, then (1000003*1000003 wrapped)^1, then that result times
     * 1000003 (wrapped) XOR 5.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pretragaList.hashCode();
        h *= 1000003;
        h ^= totalCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Nonnull
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .pretragaList(pretragaList)
        .totalCount(totalCount);
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nonnull String __typename;

      private @Nonnull List<PretragaList> pretragaList;

      private int totalCount;

      Builder() {
      }

      @Nonnull
      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      @Nonnull
      public Builder pretragaList(@Nonnull List<PretragaList> pretragaList) {
        this.pretragaList = pretragaList;
        return this;
      }

      @Nonnull
      public Builder totalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      /**
       * Turns the current items into builders, lets the mutator edit, add or remove them, then
       * builds a new list. For example, [A, null] becomes [A.toBuilder(), null]; if the mutator
       * appends a builder B, the result is [A', null, B'].
       */
      @Nonnull
      public Builder pretragaList(@Nonnull Mutator<List<PretragaList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<PretragaList.Builder> builders = new ArrayList<>();
        // If no list has been set, the mutator starts with an empty list of builders.
        if (this.pretragaList != null) {
          for (PretragaList item : this.pretragaList) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<PretragaList> copy = new ArrayList<>();
        for (PretragaList.Builder item : builders) {
          // Null entries pass through as null, so null items survive the round trip.
          copy.add(item != null ? item.build() : null);
        }
        this.pretragaList = copy;
        return this;
      }

      @Nonnull
      public FindSadrzaj build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Both the type name and the list must be set. totalCount is a primitive, so it defaults
        // to 0.
        Utils.checkNotNull(pretragaList, "pretragaList == null");
        return new FindSadrzaj(__typename, pretragaList, totalCount);
      }
    }

    /**
     * Reads the three fields in order. The nested PretragaList mapper is held in a field so the
     * same instance maps every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<FindSadrzaj> {
      final PretragaList.Mapper pretragaListFieldMapper = new PretragaList.Mapper();

      @Override
      public FindSadrzaj map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this reader once per JSON array element. Each element is read as an
        // object and mapped by pretragaListFieldMapper.
        final List<PretragaList> pretragaList = reader.readList($responseFields[1], new ResponseReader.ListReader<PretragaList>() {
          @Override
          public PretragaList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PretragaList>() {
              @Override
              public PretragaList read(ResponseReader reader) {
                return pretragaListFieldMapper.map(reader);
              }
            });
          }
        });
        // readInt returns a boxed value that is unboxed here.
        final int totalCount = reader.readInt($responseFields[2]);
        return new FindSadrzaj(__typename, pretragaList, totalCount);
      }
    }
  }

  /**
   * One item in the search results: its GraphQL type name plus the fragment data that holds its
   * content fields.
   */
  public static class PretragaList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Private, unlike __typename. Callers reach the item's content through
     * fragments().sadrzajGeneral().
     */
    private final @Nonnull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PretragaList(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment fields are written into the same writer rather than as a nested object,
          // so they appear at the item's own JSON level next to __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PretragaList{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PretragaList) {
        PretragaList that = (PretragaList) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Nonnull
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .fragments(fragments);
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nonnull String __typename;

      private @Nonnull Fragments fragments;

      Builder() {
      }

      @Nonnull
      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      @Nonnull
      public Builder fragments(@Nonnull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      @Nonnull
      public Builder fragments(@Nonnull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      @Nonnull
      public PretragaList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new PretragaList(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PretragaList> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PretragaList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on without moving to a child object, because the fragment's
        // fields sit on this item's JSON object.
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PretragaList(__typename, fragments);
      }
    }

    /**
     * Holds the SadrzajGeneral fragment parsed from an item. It follows the same pattern as the
     * other classes: cached toString and hashCode, a builder, and a mapper.
     */
    public static class Fragments {
      final SadrzajGeneral sadrzajGeneral;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull SadrzajGeneral sadrzajGeneral) {
        this.sadrzajGeneral = Utils.checkNotNull(sadrzajGeneral, "sadrzajGeneral == null");
      }

      @Nonnull
      public SadrzajGeneral sadrzajGeneral() {
        return this.sadrzajGeneral;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(sadrzajGeneral.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sadrzajGeneral=" + sadrzajGeneral
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sadrzajGeneral.equals(that.sadrzajGeneral);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sadrzajGeneral.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Nonnull
      public Builder toBuilder() {
        return new Builder().sadrzajGeneral(sadrzajGeneral);
      }

      @Nonnull
      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @Nonnull SadrzajGeneral sadrzajGeneral;

        Builder() {
        }

        @Nonnull
        public Builder sadrzajGeneral(@Nonnull SadrzajGeneral sadrzajGeneral) {
          this.sadrzajGeneral = sadrzajGeneral;
          return this;
        }

        @Nonnull
        public Fragments build() {
          Utils.checkNotNull(sadrzajGeneral, "sadrzajGeneral == null");
          return new Fragments(sadrzajGeneral);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is described by the __typename field with no conditions. readFragment uses
         * that description when it reads the fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SadrzajGeneral.Mapper sadrzajGeneralFieldMapper = new SadrzajGeneral.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives sadrzajGeneralFieldMapper a reader for the fields of this same
          // object. The result is passed to the Fragments constructor, which throws if it is null.
          final SadrzajGeneral sadrzajGeneral = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SadrzajGeneral>() {
            @Override
            public SadrzajGeneral read(ResponseReader reader) {
              return sadrzajGeneralFieldMapper.map(reader);
            }
          });
          return new Fragments(sadrzajGeneral);
        }
      }
    }
  }
}
