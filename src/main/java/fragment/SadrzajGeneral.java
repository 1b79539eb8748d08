/*
 * Holds one immutable result of the GraphQL fragment spelled out in FRAGMENT_DEFINITION, with four
 * nested value types for its object sub-selections. Data comes in through Mapper, which reads each
 * field from a ResponseReader by its position in the static $responseFields table, or through
 * Builder. It goes out through marshaller(), which writes the same fields back in the same order.
 * Every class here keeps its own $responseFields array, so the indexes used in map, marshal and
 * the static block must stay aligned. Required fields are null-checked on construction, and
 * toString and hashCode are computed once per instance and then cached.
 */
package fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are immutable. Every field is final and set only by the constructor, so the lazily
 * cached toString and hashCode values stay valid for the life of the object.
 */
public class SadrzajGeneral implements GraphqlFragment {
    /**
     * The selection set this class mirrors, listed in the same order as the $responseFields
     * entries built in the static block at the end of the class. Adding or removing a selected
     * field here means changing the table, the constructor, the Mapper and the marshaller
     * together.
     */
    public static final String FRAGMENT_DEFINITION = "fragment SadrzajGeneral on Sadrzaj {\n" +
            "  __typename\n" +
            "  naslov\n" +
            "  nadnaslov\n" +
            "  podnaslov\n" +
            "  updatedAt\n" +
            "  createdAt\n" +
            "  galerija {\n" +
            "    __typename\n" +
            "    izvor\n" +
            "    opis\n" +
            "    slika\n" +
            "  }\n" +
            "  tipSadrzaja\n" +
            "  readingTime\n" +
            "  naslovnaFotografija {\n" +
            "    __typename\n" +
            "    slika\n" +
            "    izvor\n" +
            "    opis\n" +
            "  }\n" +
            "  pozicijaVal\n" +
            "  slug\n" +
            "  rubrika {\n" +
            "    __typename\n" +
            "    path\n" +
            "    name\n" +
            "  }\n" +
            "  podrubrika {\n" +
            "    __typename\n" +
            "    path\n" +
            "    name\n" +
            "  }\n" +
            "  brojPregleda\n" +
            "}";

    /**
     * Filled by the static block at the bottom of the class. Index i describes the field at
     * position i in the fragment, and both Mapper.map and marshal read and write by these indexes.
     * The fourth argument of each entry is true only for the five nullable fields: updatedAt,
     * galerija, readingTime, naslovnaFotografija and pozicijaVal.
     */
    static final ResponseField[] $responseFields;

    /**
     * Eight reference fields are required and rejected when null: __typename, naslov, nadnaslov,
     * podnaslov, createdAt, slug, rubrika and podrubrika. The nullable ones are updatedAt,
     * galerija, readingTime, naslovnaFotografija and pozicijaVal.
     */
    final String __typename;
    final String naslov;
    final String nadnaslov;
    final String podnaslov;
    final String updatedAt;
    final String createdAt;
    final List<Galerija> galerija;
    /**
     * Primitive, unlike readingTime and pozicijaVal, because its response field is declared
     * non-optional. A Builder that never sets it yields 0.
     */
    final int tipSadrzaja;
    final Integer readingTime;
    final NaslovnaFotografija naslovnaFotografija;
    final Integer pozicijaVal;
    final String slug;
    final Rubrika rubrika;
    final Podrubrika podrubrika;
    /**
     * Also primitive and non-optional in the table, so it defaults to 0 when built without being
     * set.
     */
    final int brojPregleda;

    /**
     * Cache for toString. It is null until the first call. A race between threads only builds the
     * same string twice, since every input is final.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    /**
     * Written after $hashCode, so under volatile ordering a thread that sees true here also sees
     * the finished hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks the eight required references and throws with a "name == null" message for the first
     * null one found, in parameter order. Nullable objects and both ints are stored unchecked.
     */
    public SadrzajGeneral(String __typename, String naslov, String nadnaslov, String podnaslov, String updatedAt, String createdAt, List<Galerija> galerija, int tipSadrzaja, Integer readingTime, NaslovnaFotografija naslovnaFotografija, Integer pozicijaVal, String slug, Rubrika rubrika, Podrubrika podrubrika, int brojPregleda) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.naslov = Utils.checkNotNull(naslov, "naslov == null");
        this.nadnaslov = Utils.checkNotNull(nadnaslov, "nadnaslov == null");
        this.podnaslov = Utils.checkNotNull(podnaslov, "podnaslov == null");
        // updatedAt is nullable in the field table, so it skips the check that createdAt gets.
        this.updatedAt = updatedAt;
        this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
        // Keeps the caller's list reference itself. Changes made later to that list show up in
        // this instance and in its cached hash and string.
        this.galerija = galerija;
        this.tipSadrzaja = tipSadrzaja;
        this.readingTime = readingTime;
        this.naslovnaFotografija = naslovnaFotografija;
        this.pozicijaVal = pozicijaVal;
        this.slug = Utils.checkNotNull(slug, "slug == null");
        this.rubrika = Utils.checkNotNull(rubrika, "rubrika == null");
        this.podrubrika = Utils.checkNotNull(podrubrika, "podrubrika == null");
        this.brojPregleda = brojPregleda;
    }

    public String __typename() {
        return __typename;
    }

    public String naslov() {
        return naslov;
    }

    public String nadnaslov() {
        return nadnaslov;
    }

    public String podnaslov() {
        return podnaslov;
    }

    public String updatedAt() {
        return updatedAt;
    }

    public String createdAt() {
        return createdAt;
    }

    public List<Galerija> galerija() {
        return galerija;
    }

    public int tipSadrzaja() {
        return tipSadrzaja;
    }

    public Integer readingTime() {
        return readingTime;
    }

    public NaslovnaFotografija naslovnaFotografija() {
        return naslovnaFotografija;
    }

    public Integer pozicijaVal() {
        return pozicijaVal;
    }

    public String slug() {
        return slug;
    }

    public Rubrika rubrika() {
        return rubrika;
    }

    public Podrubrika podrubrika() {
        return podrubrika;
    }

    public int brojPregleda() {
        return brojPregleda;
    }

    /**
     * Returns a fresh writer callback on each call. It captures this instance and emits all
     * fifteen fields into the given ResponseWriter using the same $responseFields indexes that
     * Mapper.map reads from.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // The write order and the indexes follow the table. Swapping two index numbers
                // would pair a value with the wrong field name and type.
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], naslov);
                writer.writeString($responseFields[2], nadnaslov);
                writer.writeString($responseFields[3], podnaslov);
                writer.writeString($responseFields[4], updatedAt);
                writer.writeString($responseFields[5], createdAt);
                // Each Galerija is delegated to its own marshaller(), so the nested object is
                // written with Galerija.$responseFields rather than this class's table.
                writer.writeList($responseFields[6], galerija, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // An unchecked cast, needed because ListWriter hands over a raw List. It
                        // holds because the only list passed in here is galerija.
                        for (Galerija item : (List<Galerija>) items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
                writer.writeInt($responseFields[7], tipSadrzaja);
                // Passes the Integer as is, so a null readingTime reaches the writer as null. The
                // same applies to pozicijaVal below.
                writer.writeInt($responseFields[8], readingTime);
                // naslovnaFotografija is the one nullable nested object, so it is guarded before
                // its marshaller is requested.
                writer.writeObject($responseFields[9], naslovnaFotografija != null ? naslovnaFotografija.marshaller() : null);
                writer.writeInt($responseFields[10], pozicijaVal);
                writer.writeString($responseFields[11], slug);
                // No null guard is needed for rubrika and podrubrika, because the constructor has
                // already rejected null for both.
                writer.writeObject($responseFields[12], rubrika.marshaller());
                writer.writeObject($responseFields[13], podrubrika.marshaller());
                writer.writeInt($responseFields[14], brojPregleda);
            }
        };
    }

    /**
     * Concatenates every field in declaration order. Nested values and the galerija list are
     * rendered through their own toString.
     */
    @Override
    public String toString() {
        // The string is built only on the first call and the same String instance is returned
        // afterwards.
        if ($toString == null) {
            $toString = "SadrzajGeneral{"
                    + "__typename=" + __typename + ", "
                    + "naslov=" + naslov + ", "
                    + "nadnaslov=" + nadnaslov + ", "
                    + "podnaslov=" + podnaslov + ", "
                    + "updatedAt=" + updatedAt + ", "
                    + "createdAt=" + createdAt + ", "
                    + "galerija=" + galerija + ", "
                    + "tipSadrzaja=" + tipSadrzaja + ", "
                    + "readingTime=" + readingTime + ", "
                    + "naslovnaFotografija=" + naslovnaFotografija + ", "
                    + "pozicijaVal=" + pozicijaVal + ", "
                    + "slug=" + slug + ", "
                    + "rubrika=" + rubrika + ", "
                    + "podrubrika=" + podrubrika + ", "
                    + "brojPregleda=" + brojPregleda
                    + "}";
        }
        return $toString;
    }

    /**
     * Compares all fifteen fields. Identity is checked first as a shortcut, and any object that is
     * not a SadrzajGeneral, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SadrzajGeneral) {
            SadrzajGeneral that = (SadrzajGeneral) o;
            // The required references are compared with plain equals on this side. The constructor
            // guarantees they are non-null, so this cannot throw, and a null on the other side
            // simply gives false.
            return this.__typename.equals(that.__typename)
                    && this.naslov.equals(that.naslov)
                    && this.nadnaslov.equals(that.nadnaslov)
                    && this.podnaslov.equals(that.podnaslov)
                    && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt))
                    && this.createdAt.equals(that.createdAt)
                    && ((this.galerija == null) ? (that.galerija == null) : this.galerija.equals(that.galerija))
                    && this.tipSadrzaja == that.tipSadrzaja
                    && ((this.readingTime == null) ? (that.readingTime == null) : this.readingTime.equals(that.readingTime))
                    && ((this.naslovnaFotografija == null) ? (that.naslovnaFotografija == null) : this.naslovnaFotografija.equals(that.naslovnaFotografija))
                    && ((this.pozicijaVal == null) ? (that.pozicijaVal == null) : this.pozicijaVal.equals(that.pozicijaVal))
                    && this.slug.equals(that.slug)
                    && this.rubrika.equals(that.rubrika)
                    && this.podrubrika.equals(that.podrubrika)
                    && this.brojPregleda == that.brojPregleda;
        }
        return false;
    }

    /**
     * Mixes each field's hash in the same order that equals compares them, so equal objects get
     * equal hashes. The result is computed once and then cached.
     */
    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            // Each step multiplies by 1000003 with int overflow wrapping, then XORs in the next
            // field. For example, if the __typename hash were 0, h would be 1000003 after the
            // first pair, and the next multiply, 1000003 × 1000003 = 1000006000009, wraps in int
            // to -721379959.
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= naslov.hashCode();
            h *= 1000003;
            h ^= nadnaslov.hashCode();
            h *= 1000003;
            h ^= podnaslov.hashCode();
            h *= 1000003;
            // A null nullable field contributes 0, which agrees with equals treating two nulls as
            // equal.
            h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
            h *= 1000003;
            h ^= createdAt.hashCode();
            h *= 1000003;
            h ^= (galerija == null) ? 0 : galerija.hashCode();
            h *= 1000003;
            // The int field is XORed in directly as its own hash. A tipSadrzaja of 3, for
            // instance, flips the two lowest bits.
            h ^= tipSadrzaja;
            h *= 1000003;
            h ^= (readingTime == null) ? 0 : readingTime.hashCode();
            h *= 1000003;
            h ^= (naslovnaFotografija == null) ? 0 : naslovnaFotografija.hashCode();
            h *= 1000003;
            h ^= (pozicijaVal == null) ? 0 : pozicijaVal.hashCode();
            h *= 1000003;
            h ^= slug.hashCode();
            h *= 1000003;
            h ^= rubrika.hashCode();
            h *= 1000003;
            h ^= podrubrika.hashCode();
            h *= 1000003;
            h ^= brojPregleda;
            // The value is stored before the flag is raised. If the order were reversed, another
            // thread could see the flag set and return a stale 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Copies every field into a new Builder, including the same galerija list reference and the
     * same nested instances, so a modified copy can be built without touching this one.
     */
    public Builder toBuilder() {
        return new Builder()
                .__typename(__typename)
                .naslov(naslov)
                .nadnaslov(nadnaslov)
                .podnaslov(podnaslov)
                .updatedAt(updatedAt)
                .createdAt(createdAt)
                .galerija(galerija)
                .tipSadrzaja(tipSadrzaja)
                .readingTime(readingTime)
                .naslovnaFotografija(naslovnaFotografija)
                .pozicijaVal(pozicijaVal)
                .slug(slug)
                .rubrika(rubrika)
                .podrubrika(podrubrika)
                .brojPregleda(brojPregleda);
    }

    /**
     * Starts with all references null and both ints 0. The eight required fields must be set
     * before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and not synchronized. It collects values through chained setters, and build()
     * validates them and creates the immutable instance.
     */
    public static final class Builder {
        private String __typename;
        private String naslov;
        private String nadnaslov;
        private String podnaslov;
        private String updatedAt;
        private String createdAt;
        private List<Galerija> galerija;
        /**
         * Left at 0 unless it is set, because primitives have no unset state.
         */
        private int tipSadrzaja;
        private Integer readingTime;
        private NaslovnaFotografija naslovnaFotografija;
        private Integer pozicijaVal;
        private String slug;
        private Rubrika rubrika;
        private Podrubrika podrubrika;
        private int brojPregleda;

        /**
         * Package-private, so code outside fragment obtains a Builder only through builder() or
         * toBuilder().
         */
        Builder() {
        }

        public Builder __typename(String __typename) {
            this.__typename = __typename;
            return this;
        }

        public Builder naslov(String naslov) {
            this.naslov = naslov;
            return this;
        }

        public Builder nadnaslov(String nadnaslov) {
            this.nadnaslov = nadnaslov;
            return this;
        }

        public Builder podnaslov(String podnaslov) {
            this.podnaslov = podnaslov;
            return this;
        }

        public Builder updatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        /**
         * Replaces the list reference as given. The Mutator overload below instead rebuilds the
         * list from per-item builders.
         */
        public Builder galerija(List<Galerija> galerija) {
            this.galerija = galerija;
            return this;
        }

        public Builder tipSadrzaja(int tipSadrzaja) {
            this.tipSadrzaja = tipSadrzaja;
            return this;
        }

        public Builder readingTime(Integer readingTime) {
            this.readingTime = readingTime;
            return this;
        }

        public Builder naslovnaFotografija(NaslovnaFotografija naslovnaFotografija) {
            this.naslovnaFotografija = naslovnaFotografija;
            return this;
        }

        public Builder pozicijaVal(Integer pozicijaVal) {
            this.pozicijaVal = pozicijaVal;
            return this;
        }

        public Builder slug(String slug) {
            this.slug = slug;
            return this;
        }

        public Builder rubrika(Rubrika rubrika) {
            this.rubrika = rubrika;
            return this;
        }

        public Builder podrubrika(Podrubrika podrubrika) {
            this.podrubrika = podrubrika;
            return this;
        }

        public Builder brojPregleda(int brojPregleda) {
            this.brojPregleda = brojPregleda;
            return this;
        }

        /**
         * Lets the caller edit the gallery as a list of Galerija.Builder. Each entry is turned
         * into a builder, the list is handed to the mutator, and every builder is rebuilt. For
         * example, [A, null] becomes [A.toBuilder(), null]; if the mutator appends a complete
         * builder B, the result is [A', null, B], three entries.
         */
        public Builder galerija(Mutator<List<Galerija.Builder>> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            List<Galerija.Builder> builders = new ArrayList<>();
            // When no list is set yet, the mutator receives an empty list, and the field ends up
            // as a non-null list even if nothing is added.
            if (galerija != null) {
                for (Galerija item : galerija) {
                    // A null slot stays null through the round trip instead of being dropped, so
                    // the positions of the other items are kept.
                    builders.add(item != null ? item.toBuilder() : null);
                }
            }
            // The mutator may add, remove, reorder or edit builders. Any builder it leaves missing
            // a required field makes item.build() throw in the loop below.
            mutator.accept(builders);
            // A new ArrayList is created, so the Builder no longer refers to the list that was set
            // earlier.
            List<Galerija> copy = new ArrayList<>();
            for (Galerija.Builder item : builders) {
                copy.add(item != null ? item.build() : null);
            }
            galerija = copy;
            return this;
        }

        /**
         * Edits the cover object through its builder. It starts from a copy of the current value,
         * or from an empty builder when none is set; in the empty case the mutator must set all
         * four fields or build() throws.
         */
        public Builder naslovnaFotografija(Mutator<NaslovnaFotografija.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            NaslovnaFotografija.Builder builder = naslovnaFotografija != null ? naslovnaFotografija.toBuilder() : NaslovnaFotografija.builder();
            mutator.accept(builder);
            // The rebuilt value replaces the field, so setting it to null is not possible through
            // this overload.
            naslovnaFotografija = builder.build();
            return this;
        }

        /**
         * Same copy, mutate and rebuild flow for the required rubrika. A failed build leaves the
         * previous rubrika in place, because the assignment happens only after build() returns.
         */
        public Builder rubrika(Mutator<Rubrika.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Rubrika.Builder builder = rubrika != null ? rubrika.toBuilder() : Rubrika.builder();
            mutator.accept(builder);
            rubrika = builder.build();
            return this;
        }

        /**
         * Same pattern for Podrubrika. An unset required field fails at builder.build().
         */
        public Builder podrubrika(Mutator<Podrubrika.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Podrubrika.Builder builder = podrubrika != null ? podrubrika.toBuilder() : Podrubrika.builder();
            mutator.accept(builder);
            // As with rubrika, the field is reassigned only after build() succeeds.
            podrubrika = builder.build();
            return this;
        }

        /**
         * Checks the same eight required fields as the constructor, in the same order, so a
         * missing value fails here with its field name before any object is made.
         */
        public SadrzajGeneral build() {
            Utils.checkNotNull(__typename, "__typename == null");
            Utils.checkNotNull(naslov, "naslov == null");
            Utils.checkNotNull(nadnaslov, "nadnaslov == null");
            Utils.checkNotNull(podnaslov, "podnaslov == null");
            Utils.checkNotNull(createdAt, "createdAt == null");
            Utils.checkNotNull(slug, "slug == null");
            Utils.checkNotNull(rubrika, "rubrika == null");
            Utils.checkNotNull(podrubrika, "podrubrika == null");
            // Passes the nullable fields through unchecked, and 0 for any int that was never set.
            return new SadrzajGeneral(__typename, naslov, nadnaslov, podnaslov, updatedAt, createdAt, galerija, tipSadrzaja, readingTime, naslovnaFotografija, pozicijaVal, slug, rubrika, podrubrika, brojPregleda);
        }
    }

    /**
     * Turns a ResponseReader positioned on a fragment object into a SadrzajGeneral by reading all
     * fifteen fields in table order. Nested objects are handed to the per-type mappers held in the
     * fields below.
     */
    public static final class Mapper implements ResponseFieldMapper<SadrzajGeneral> {
        /**
         * These nested mappers have no state, so one instance of each is created per Mapper and
         * reused for every item and object it reads.
         */
        final Galerija.Mapper galerijaFieldMapper = new Galerija.Mapper();

        final NaslovnaFotografija.Mapper naslovnaFotografijaFieldMapper = new NaslovnaFotografija.Mapper();

        final Rubrika.Mapper rubrikaFieldMapper = new Rubrika.Mapper();

        final Podrubrika.Mapper podrubrikaFieldMapper = new Podrubrika.Mapper();

        @Override
        public SadrzajGeneral map(ResponseReader reader) {
            // A null from readString for a required field is not rejected here; the constructor
            // call at the end throws with that field's name.
            final String __typename = reader.readString($responseFields[0]);
            final String naslov = reader.readString($responseFields[1]);
            final String nadnaslov = reader.readString($responseFields[2]);
            final String podnaslov = reader.readString($responseFields[3]);
            final String updatedAt = reader.readString($responseFields[4]);
            final String createdAt = reader.readString($responseFields[5]);
            // Each list element is read as an object and mapped through galerijaFieldMapper, which
            // resolves the inner fields against Galerija's own table.
            final List<Galerija> galerija = reader.readList($responseFields[6], new ResponseReader.ListReader<Galerija>() {
                @Override
                public Galerija read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Galerija>() {
                        @Override
                        public Galerija read(ResponseReader reader) {
                            return galerijaFieldMapper.map(reader);
                        }
                    });
                }
            });
            // The result is unboxed into a primitive, so a null value for tipSadrzaja would throw
            // at this line, not at the constructor.
            final int tipSadrzaja = reader.readInt($responseFields[7]);
            // Kept as Integer, so an absent readingTime stays null.
            final Integer readingTime = reader.readInt($responseFields[8]);
            // The reader calls this ObjectReader only when an object is present. The nested mapper
            // then reads slika, izvor and opis by NaslovnaFotografija's own indexes.
            final NaslovnaFotografija naslovnaFotografija = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<NaslovnaFotografija>() {
                @Override
                public NaslovnaFotografija read(ResponseReader reader) {
                    return naslovnaFotografijaFieldMapper.map(reader);
                }
            });
            // Nullable like readingTime, and kept boxed for that reason.
            final Integer pozicijaVal = reader.readInt($responseFields[10]);
            final String slug = reader.readString($responseFields[11]);
            // rubrika and podrubrika are required, so a null object from the reader makes the
            // constructor below throw.
            final Rubrika rubrika = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Rubrika>() {
                @Override
                public Rubrika read(ResponseReader reader) {
                    return rubrikaFieldMapper.map(reader);
                }
            });
            final Podrubrika podrubrika = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Podrubrika>() {
                @Override
                public Podrubrika read(ResponseReader reader) {
                    return podrubrikaFieldMapper.map(reader);
                }
            });
            // Unboxed like tipSadrzaja, so a null here also throws at this line.
            final int brojPregleda = reader.readInt($responseFields[14]);
            // All values are read first and the object is built in one step, which means a partly
            // read response never produces an instance.
            return new SadrzajGeneral(__typename, naslov, nadnaslov, podnaslov, updatedAt, createdAt, galerija, tipSadrzaja, readingTime, naslovnaFotografija, pozicijaVal, slug, rubrika, podrubrika, brojPregleda);
        }
    }

    /**
     * An immutable gallery item with four required strings. It has its own field table,
     * marshaller, Builder and Mapper, and follows the same cached toString and hashCode scheme as
     * the outer class.
     */
    public static class Galerija {
        /**
         * Indexes 0 to 3 are __typename, izvor, opis and slika. Mapper.map and marshal below
         * depend on this order.
         */
        static final ResponseField[] $responseFields;

        final String __typename;
        final String izvor;
        final String opis;
        final String slika;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All four fields are required, so a Galerija never holds a null. That is why equals and
         * hashCode below call them without guards.
         */
        public Galerija(String __typename, String izvor, String opis, String slika) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.izvor = Utils.checkNotNull(izvor, "izvor == null");
            this.opis = Utils.checkNotNull(opis, "opis == null");
            this.slika = Utils.checkNotNull(slika, "slika == null");
        }

        public String __typename() {
            return __typename;
        }

        public String izvor() {
            return izvor;
        }

        public String opis() {
            return opis;
        }

        public String slika() {
            return slika;
        }

        /**
         * Writes the four strings by this class's own table. The outer class calls it once per
         * list element.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], izvor);
                    writer.writeString($responseFields[2], opis);
                    writer.writeString($responseFields[3], slika);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Galerija{"
                        + "__typename=" + __typename + ", "
                        + "izvor=" + izvor + ", "
                        + "opis=" + opis + ", "
                        + "slika=" + slika
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Galerija) {
                Galerija that = (Galerija) o;
                return this.__typename.equals(that.__typename)
                        && this.izvor.equals(that.izvor)
                        && this.opis.equals(that.opis)
                        && this.slika.equals(that.slika);
            }
            return false;
        }

        /**
         * Same multiply-by-1000003-and-XOR chain as the outer class, over four fields with no null
         * branches.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= izvor.hashCode();
                h *= 1000003;
                h ^= opis.hashCode();
                h *= 1000003;
                h ^= slika.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Gives a Builder holding the same four strings. The outer galerija Mutator overload
         * relies on it to turn each item into an editable builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .izvor(izvor)
                    .opis(opis)
                    .slika(slika);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Starts with all four fields null, so each one must be set before build().
         */
        public static final class Builder {
            private String __typename;
            private String izvor;
            private String opis;
            private String slika;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder izvor(String izvor) {
                this.izvor = izvor;
                return this;
            }

            public Builder opis(String opis) {
                this.opis = opis;
                return this;
            }

            public Builder slika(String slika) {
                this.slika = slika;
                return this;
            }

            /**
             * Rejects a missing field by name, in declaration order, before calling the
             * constructor.
             */
            public Galerija build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(izvor, "izvor == null");
                Utils.checkNotNull(opis, "opis == null");
                Utils.checkNotNull(slika, "slika == null");
                return new Galerija(__typename, izvor, opis, slika);
            }
        }

        /**
         * Reads the four strings by index. A missing one is caught by the constructor's checks.
         */
        public static final class Mapper implements ResponseFieldMapper<Galerija> {
            @Override
            public Galerija map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String izvor = reader.readString($responseFields[1]);
                final String opis = reader.readString($responseFields[2]);
                final String slika = reader.readString($responseFields[3]);
                return new Galerija(__typename, izvor, opis, slika);
            }
        }

        static {
            // Every entry is non-optional, which matches the unconditional checks in the
            // constructor and in build().
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("izvor", "izvor", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("opis", "opis", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("slika", "slika", null, false, Collections.<ResponseField.Condition>emptyList())
            };
        }
    }

    /**
     * Same shape as Galerija, but its field table runs __typename, slika, izvor, opis. Indexes 1
     * to 3 therefore mean different fields than in Galerija, and code must not be copied between
     * the two unchanged.
     */
    public static class NaslovnaFotografija {
        static final ResponseField[] $responseFields;

        final String __typename;
        final String slika;
        final String izvor;
        final String opis;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All four fields are required. The object as a whole is optional in the outer table, but
         * once one exists, none of its fields may be null.
         */
        public NaslovnaFotografija(String __typename, String slika, String izvor, String opis) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.slika = Utils.checkNotNull(slika, "slika == null");
            this.izvor = Utils.checkNotNull(izvor, "izvor == null");
            this.opis = Utils.checkNotNull(opis, "opis == null");
        }

        public String __typename() {
            return __typename;
        }

        public String slika() {
            return slika;
        }

        public String izvor() {
            return izvor;
        }

        public String opis() {
            return opis;
        }

        /**
         * Index 1 here is slika, not izvor as it would be in Galerija.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], slika);
                    writer.writeString($responseFields[2], izvor);
                    writer.writeString($responseFields[3], opis);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "NaslovnaFotografija{"
                        + "__typename=" + __typename + ", "
                        + "slika=" + slika + ", "
                        + "izvor=" + izvor + ", "
                        + "opis=" + opis
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NaslovnaFotografija) {
                NaslovnaFotografija that = (NaslovnaFotografija) o;
                return this.__typename.equals(that.__typename)
                        && this.slika.equals(that.slika)
                        && this.izvor.equals(that.izvor)
                        && this.opis.equals(that.opis);
            }
            return false;
        }

        /**
         * Hashes the fields in slika, izvor, opis order, matching equals.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= slika.hashCode();
                h *= 1000003;
                h ^= izvor.hashCode();
                h *= 1000003;
                h ^= opis.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .slika(slika)
                    .izvor(izvor)
                    .opis(opis);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private String slika;
            private String izvor;
            private String opis;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder slika(String slika) {
                this.slika = slika;
                return this;
            }

            public Builder izvor(String izvor) {
                this.izvor = izvor;
                return this;
            }

            public Builder opis(String opis) {
                this.opis = opis;
                return this;
            }

            public NaslovnaFotografija build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(slika, "slika == null");
                Utils.checkNotNull(izvor, "izvor == null");
                Utils.checkNotNull(opis, "opis == null");
                return new NaslovnaFotografija(__typename, slika, izvor, opis);
            }
        }

        /**
         * The read order slika, izvor, opis follows this class's table, not Galerija's.
         */
        public static final class Mapper implements ResponseFieldMapper<NaslovnaFotografija> {
            @Override
            public NaslovnaFotografija map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String slika = reader.readString($responseFields[1]);
                final String izvor = reader.readString($responseFields[2]);
                final String opis = reader.readString($responseFields[3]);
                return new NaslovnaFotografija(__typename, slika, izvor, opis);
            }
        }

        static {
            // Order here fixes the meaning of the indexes used by map and marshal above.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("slika", "slika", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("izvor", "izvor", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("opis", "opis", null, false, Collections.<ResponseField.Condition>emptyList())
            };
        }
    }

    /**
     * An immutable object with three required strings, used for the required rubrika field. It
     * follows the same table, Builder, Mapper and caching scheme as the other nested types.
     */
    public static class Rubrika {
        static final ResponseField[] $responseFields;

        final String __typename;
        final String path;
        final String name;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects nulls for all three fields, so a Rubrika read with a missing path or name fails
         * here.
         */
        public Rubrika(String __typename, String path, String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.path = Utils.checkNotNull(path, "path == null");
            this.name = Utils.checkNotNull(name, "name == null");
        }

        public String __typename() {
            return __typename;
        }

        public String path() {
            return path;
        }

        public String name() {
            return name;
        }

        /**
         * Writes __typename, path and name at indexes 0 to 2. The outer marshaller calls this
         * without a null check.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], path);
                    writer.writeString($responseFields[2], name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Rubrika{"
                        + "__typename=" + __typename + ", "
                        + "path=" + path + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Rubrika) {
                Rubrika that = (Rubrika) o;
                return this.__typename.equals(that.__typename)
                        && this.path.equals(that.path)
                        && this.name.equals(that.name);
            }
            return false;
        }

        /**
         * A three-step version of the shared hash chain. Two instances with equal strings always
         * hash alike.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= path.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .path(path)
                    .name(name);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private String path;
            private String name;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder path(String path) {
                this.path = path;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Rubrika build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(path, "path == null");
                Utils.checkNotNull(name, "name == null");
                return new Rubrika(__typename, path, name);
            }
        }

        /**
         * Reads the three strings in table order. Any null is rejected by the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Rubrika> {
            @Override
            public Rubrika map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String path = reader.readString($responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                return new Rubrika(__typename, path, name);
            }
        }

        static {
            // All three entries are non-optional, matching the constructor checks.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
            };
        }
    }

    /**
     * Structurally identical to Rubrika, with the same three fields and order, but kept as a
     * separate type, so a Rubrika never equals a Podrubrika even with the same values.
     */
    public static class Podrubrika {
        static final ResponseField[] $responseFields;

        final String __typename;
        final String path;
        final String name;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Same required checks as Rubrika.
         */
        public Podrubrika(String __typename, String path, String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.path = Utils.checkNotNull(path, "path == null");
            this.name = Utils.checkNotNull(name, "name == null");
        }

        public String __typename() {
            return __typename;
        }

        public String path() {
            return path;
        }

        public String name() {
            return name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], path);
                    writer.writeString($responseFields[2], name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Podrubrika{"
                        + "__typename=" + __typename + ", "
                        + "path=" + path + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Podrubrika) {
                Podrubrika that = (Podrubrika) o;
                return this.__typename.equals(that.__typename)
                        && this.path.equals(that.path)
                        && this.name.equals(that.name);
            }
            return false;
        }

        /**
         * Same chain and order as Rubrika's hash, so equal fields give equal values across both
         * types even though equals keeps them apart.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= path.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .path(path)
                    .name(name);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;
            private String path;
            private String name;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder path(String path) {
                this.path = path;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Podrubrika build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(path, "path == null");
                Utils.checkNotNull(name, "name == null");
                return new Podrubrika(__typename, path, name);
            }
        }

        /**
         * Used by the outer Mapper through podrubrikaFieldMapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Podrubrika> {
            @Override
            public Podrubrika map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String path = reader.readString($responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                return new Podrubrika(__typename, path, name);
            }
        }

        static {
            // Indexes 0 to 2 must match map and marshal above.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("path", "path", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
            };
        }
    }

    static {
        // Runs when the class is initialized, so the table is ready before any Mapper or
        // marshaller can index into it. Entry positions must match the constructor's parameter
        // order as used in map and marshal, and the fourth argument marks exactly the five
        // nullable fields.
        $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("naslov", "naslov", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("nadnaslov", "nadnaslov", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("podnaslov", "podnaslov", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("galerija", "galerija", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("tipSadrzaja", "tipSadrzaja", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("readingTime", "readingTime", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("naslovnaFotografija", "naslovnaFotografija", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("pozicijaVal", "pozicijaVal", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("rubrika", "rubrika", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("podrubrika", "podrubrika", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("brojPregleda", "brojPregleda", null, false, Collections.<ResponseField.Condition>emptyList())
        };
    }
}
