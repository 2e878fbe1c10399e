/*
 * Runs one fixed, straight-line sequence of bitwise AND, OR, XOR and NOT steps over the integer
 * fields of a CipherState that the constructor stores. transform accepts two byte arrays to
 * satisfy BlockTransform, but every value it reads and writes is a field of that state. A caller
 * therefore sets the fields before the call and reads them afterwards. Only bitwise operators
 * appear, so bit k of every result depends only on bit k of the fields read, and each bit position
 * runs an independent copy of the same circuit. Many fields serve both as inputs and as scratch
 * that is overwritten partway through, which fixes the order of the statements.
 */
package unnamed;

/**
 * Applies a fixed boolean network to the fields of one CipherState held by reference. Every
 * assignment reads fields and writes one back, so each call changes the state, and a second call
 * starts from the changed values. Two threads calling transform on instances that share one
 * CipherState would interleave reads and writes of the same fields. The result would then match no
 * order of the calls.
 */
final class BitslicedSbox implements BlockTransform {
    /**
     * Only the constructor assigns this field, so every call to transform reads and writes the
     * same CipherState object.
     */
    private CipherState state;

    /**
     * The state is stored as given, with no check. A null state is accepted here and fails with a
     * NullPointerException at the first field access in transform.
     */
    BitslicedSbox(final CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean network that updates the shared state in place; the arrays are not read.
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        // The first three steps leave aF equal to bK ^ (ci & ~(aD ^ aF)), using the values held on
        // entry. aD and bK are reassigned a few steps later, so moving these steps below those
        // writes would change aF.
        state.aF = state.aD ^ state.aF;
        // A bit comes out 1 only where ci is 1 and the current aF is 0. For example, ci = 0b1100
        // and aF = 0b1010 give ~aF = ...0101 and a result of 0b0100.
        state.aF = state.ci & (~ state.aF);
        state.aF = state.bK ^ state.aF;
        // XORs the freshly built aF into F, so every later step that reads F sees this updated
        // value. The same pattern recurs for L, Q, h, V, M and many other fields: XOR a computed
        // term in, then read the field again.
        state.F = state.aF ^ state.F;
        // aF becomes scratch holding p | F. No step writes it again until cw is XORed into it near
        // the end, so that late XOR works from p | F.
        state.aF = state.p | state.F;
        state.bK = state.al | state.F;
        // aD = F & al is read only once, by the rebuilt bK below, and is then reassigned to F & p.
        // With F = 0b1010 and al = 0b0110, this gives aD = 0b0010.
        state.aD = state.F & state.al;
        state.s = state.N & state.aD;
        state.bZ = state.al ^ state.F;
        state.bX = state.N & (~ state.bZ);
        // Reads bK while it still holds al | F. bK is rebuilt a few steps later, so this step must
        // stay above that rebuild.
        state.bX = state.bK ^ state.bX;
        state.W = state.N & state.bZ;
        // With the previous step, W = bZ ^ (N & bZ), which equals bZ & ~N. With bZ = 0b1100 and N
        // = 0b1010, N & bZ = 0b1000 and W = 0b0100.
        state.W = state.bZ ^ state.W;
        state.ce = state.N & (~ state.bZ);
        state.aR = state.bZ ^ state.N;
        state.ag = state.N & (~ state.F);
        state.cw = state.N & state.F;
        state.cw = state.bK ^ state.cw;
        // Rebuilds bK as (N & F) ^ (F & al), using aD from above. bK keeps this value until it is
        // masked with the updated ad much further down.
        state.bK = state.N & state.F;
        state.bK = state.aD ^ state.bK;
        state.aD = state.F & state.p;
        state.cx = state.al & (~ state.F);
        state.cy = state.N & (~ state.cx);
        // cx = al & ~F only lacks the bits of F, so adding F back gives al | F. For example, al =
        // 0b0110 and F = 0b1010 give cx = 0b0100 and cz = 0b1110.
        state.cz = state.cx | state.F;
        state.cA = state.N & state.cz;
        state.cA = state.cx ^ state.cA;
        state.bR = state.cz ^ state.bR;
        state.cz = state.N & state.cz;
        state.cz = state.bZ ^ state.cz;
        state.cx = state.N & (~ state.cx);
        state.bZ = state.N & state.F;
        state.bZ = state.al ^ state.bZ;
        state.cB = state.N & (~ state.F);
        state.cC = state.F & (~ state.al);
        // Because cC = F & ~al, the value F & ~cC reduces to F & al. For example, F = 0b1110 and
        // al = 0b0110 give cC = 0b1000 and cD = 0b0110. aH then absorbs this value by XOR on the
        // next line.
        state.cD = state.F & (~ state.cC);
        state.cy = state.cD ^ state.cy;
        state.aH = state.cD ^ state.aH;
        state.cD = state.N & (~ state.cC);
        // N & ~cC and cC share no set bit, so XORing them gives the same result as ORing them, and
        // cD ends as cC | N. For example, cC = 0b1000 and N = 0b0011 give 0b1011.
        state.cD = state.cC ^ state.cD;
        state.cB = state.cC ^ state.cB;
        state.cE = state.N & (~ state.cC);
        state.cE = state.F ^ state.cE;
        state.cF = state.cC ^ state.N;
        // bP is updated by XOR with y before any other use, and the new bP feeds cG, bq and z. y
        // is written only once, near the end, so here it still holds its entry value.
        state.bP = state.y ^ state.bP;
        state.cG = state.bP & state.bT;
        state.cG = state.ak ^ state.cG;
        state.cG = state.O & (~ state.cG);
        state.cG = state.co ^ state.cG;
        // A single computed term, cG, changes two fields in turn: bd absorbs cG, and L then
        // absorbs the new bd.
        state.bd = state.cG ^ state.bd;
        state.L = state.bd ^ state.L;
        state.bq = state.bP ^ state.bq;
        state.bq = state.O & (~ state.bq);
        state.bq = state.az ^ state.bq;
        // Clears every bit of bq where G is 1. G still has its entry value here, because its first
        // write comes only after cB is formed much later.
        state.bq = state.bq & (~ state.G);
        state.z = state.bP ^ state.z;
        state.aZ = state.z ^ state.aZ;
        state.bq = state.aZ ^ state.bq;
        state.aL = state.bq ^ state.aL;
        // a is cleared wherever bz is 1 and then drives cn, t and at. bz is reassigned later from
        // af, so the entry value of bz is the one used here.
        state.a = state.a & (~ state.bz);
        state.cn = state.a ^ state.cn;
        state.bf = state.cn ^ state.bf;
        state.bf = state.ax & (~ state.bf);
        state.bf = state.q ^ state.bf;
        state.Q = state.bf ^ state.Q;
        state.bf = state.bW ^ state.Q;
        // From here Q gates a long run of values, each masked with Q or ~Q and then with A or ~A.
        // They are merged into cj, bV, av and bO, which are XORed into h, V, cf and v in turn. aC
        // uses its entry value here.
        state.aC = state.Q & (~ state.aC);
        state.bL = state.Q & state.bL;
        state.bL = state.bV ^ state.bL;
        state.bL = state.A & (~ state.bL);
        state.bV = state.Q & (~ state.I);
        state.bV = state.n ^ state.bV;
        state.bV = state.A & state.bV;
        state.n = state.Q & state.Y;
        state.n = state.ah ^ state.n;
        state.bO = state.Q & state.bO;
        state.bO = state.A & state.bO;
        state.bO = state.aC ^ state.bO;
        state.bO = state.bu | state.bO;
        state.aA = state.Q & state.aA;
        state.aA = state.bI ^ state.aA;
        state.B = state.Q & state.B;
        state.B = state.A & (~ state.B);
        state.cj = state.Q & (~ state.cj);
        state.cj = state.bW ^ state.cj;
        state.cj = state.A & (~ state.cj);
        state.cj = state.aA ^ state.cj;
        // ORing with bu sets cj to 1 in every lane where bu is 1, whatever the Q and A terms above
        // produced. bV and bO receive the same treatment.
        state.cj = state.bu | state.cj;
        state.aa = state.Q & (~ state.aa);
        state.aa = state.bH ^ state.aa;
        state.bL = state.aa ^ state.bL;
        state.cj = state.bL ^ state.cj;
        state.h = state.cj ^ state.h;
        // aD still holds F & p from the first block. This step gives h & ~(F & p) using the h just
        // updated, so it cannot move above the update of h.
        state.aD = state.h & (~ state.aD);
        // The next five steps split h and L into cases. With h = 0b1100 and L = 0b1010: cj = h &
        // ~L = 0b0100, bL = 0b1110, aa = bL & ~L = 0b0100 (the same value as cj), bH = h & L =
        // 0b1000, and aA = L & ~h = 0b0010.
        state.cj = state.h & (~ state.L);
        state.bL = state.L | state.h;
        state.aa = state.bL & (~ state.L);
        state.bH = state.h & state.L;
        state.aA = state.L & (~ state.h);
        state.aB = state.Q & state.aB;
        state.aB = state.bc ^ state.aB;
        state.bV = state.aB ^ state.bV;
        state.bV = state.bu | state.bV;
        state.bg = state.Q & (~ state.bg);
        state.bg = state.bm ^ state.bg;
        state.bg = state.A & state.bg;
        state.bg = state.n ^ state.bg;
        state.bV = state.bg ^ state.bV;
        state.V = state.bV ^ state.V;
        // aH was XORed with F & al in the first block. The mask V & ~aH needs the V updated on the
        // previous line, so this step cannot move above that update.
        state.aH = state.V & (~ state.aH);
        state.ck = state.Q & state.ck;
        state.ck = state.J ^ state.ck;
        state.ck = state.A & state.ck;
        state.ck = state.bf ^ state.ck;
        state.bM = state.Q & (~ state.bM);
        state.bM = state.bo ^ state.bM;
        state.av = state.Q & (~ state.av);
        state.av = state.ar ^ state.av;
        state.av = state.A & (~ state.av);
        state.av = state.bM ^ state.av;
        state.av = state.av & (~ state.bu);
        state.av = state.ck ^ state.av;
        state.cf = state.av ^ state.cf;
        // av is reused as scratch for cf | bE right after cf absorbed the old av, so the order of
        // these two steps matters.
        state.av = state.cf | state.bE;
        state.d = state.d & (~ state.Q);
        state.d = state.bI ^ state.d;
        state.B = state.d ^ state.B;
        state.bO = state.B ^ state.bO;
        state.v = state.bO ^ state.v;
        state.t = state.t & (~ state.a);
        state.t = state.bn & (~ state.t);
        state.t = state.bB ^ state.t;
        state.by = state.t ^ state.by;
        // M becomes the pivot of the longest run that follows. Many steps mask M with ci, E, R,
        // bw, cb, ao and others, then fold the pieces into bi, Z, j, ad, br, aj and D. Each of
        // those masks reads M as updated here.
        state.M = state.by ^ state.M;
        state.by = state.M & (~ state.ao);
        state.by = state.R ^ state.by;
        state.t = state.by & (~ state.ac);
        state.by = state.ac | state.by;
        state.bB = state.cb ^ state.M;
        state.bO = state.bB & (~ state.ac);
        state.bh = state.bB ^ state.bh;
        state.B = state.bv ^ state.M;
        state.B = state.B & (~ state.ac);
        state.d = state.M & state.ci;
        state.d = state.R ^ state.d;
        // aK is first ORed with M from its entry value. Later it is overwritten with bJ ^ (M & ci)
        // after bU has read the first result.
        state.aK = state.aK | state.M;
        state.aK = state.r ^ state.aK;
        state.bN = state.M | state.bN;
        state.bN = state.ba ^ state.bN;
        state.bN = state.bC | state.bN;
        state.ba = state.af ^ state.M;
        state.aW = state.ba ^ state.aW;
        state.ba = state.M & (~ state.ci);
        state.ba = state.cb ^ state.ba;
        state.aM = state.aM | state.M;
        state.aM = state.aS ^ state.aM;
        state.r = state.aq | state.M;
        state.r = state.bC | state.r;
        state.bI = state.M & state.R;
        state.ck = state.bI & (~ state.ac);
        state.bM = state.M & state.E;
        // Together with the previous step, this gives E ^ (M & E), which equals E & ~M. With M =
        // 0b1010 and E = 0b0110, M & E = 0b0010 and bM = 0b0100.
        state.bM = state.E ^ state.bM;
        state.bO = state.bM ^ state.bO;
        state.bM = state.M & (~ state.aN);
        state.bM = state.R ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.ay | state.t;
        state.bQ = state.M & state.bQ;
        state.bQ = state.bw ^ state.bQ;
        state.bM = state.bD & (~ state.M);
        state.bM = state.aO ^ state.bM;
        state.bM = state.bM & (~ state.bC);
        state.bM = state.bj ^ state.bM;
        // ae is read with its entry value throughout this block. Its first write comes only once
        // the bn-based values are built.
        state.bM = state.ae & (~ state.bM);
        state.bM = state.aW ^ state.bM;
        state.bi = state.bM ^ state.bi;
        state.bM = state.M & state.E;
        state.bM = state.bM & (~ state.ac);
        state.aW = state.M & (~ state.E);
        state.aW = state.R ^ state.aW;
        state.aW = state.aW & (~ state.ac);
        state.aW = state.ba ^ state.aW;
        state.aW = state.aW & (~ state.ay);
        state.aW = state.d ^ state.aW;
        state.aW = state.U | state.aW;
        state.d = state.M & state.bw;
        state.r = state.d ^ state.r;
        state.r = state.ae & state.r;
        state.d = state.M & (~ state.ci);
        state.d = state.bJ ^ state.d;
        state.ba = state.ac | state.d;
        state.bM = state.d ^ state.bM;
        state.bU = state.bU | state.M;
        state.bU = state.aJ ^ state.bU;
        state.bU = state.bU & (~ state.bC);
        state.bU = state.aK ^ state.bU;
        state.aK = state.M & state.ci;
        state.aK = state.bJ ^ state.aK;
        state.B = state.aK ^ state.B;
        state.B = state.ay | state.B;
        state.B = state.bO ^ state.B;
        state.B = state.B | state.U;
        state.bO = state.M & state.cb;
        state.bO = state.bJ ^ state.bO;
        state.an = state.M & state.an;
        state.an = state.as ^ state.an;
        state.bN = state.an ^ state.bN;
        state.an = state.M & (~ state.bJ);
        state.an = state.cb ^ state.an;
        state.bS = state.an ^ state.bS;
        state.ck = state.an ^ state.ck;
        state.ck = state.ck & (~ state.ay);
        state.af = state.af | state.M;
        state.af = state.as ^ state.af;
        state.af = state.bC | state.af;
        state.af = state.aM ^ state.af;
        state.af = state.ae & state.af;
        state.af = state.bN ^ state.af;
        // Z absorbs af here. af is then reused at once as scratch for (M & E) ^ aN, so Z must be
        // updated before that reuse.
        state.Z = state.af ^ state.Z;
        state.af = state.M & state.E;
        state.af = state.aN ^ state.af;
        state.aN = state.ac & (~ state.af);
        state.aN = state.an ^ state.aN;
        state.aN = state.aN & (~ state.ay);
        state.aN = state.bM ^ state.aN;
        state.aN = state.U | state.aN;
        state.af = state.ac | state.af;
        state.af = state.bI ^ state.af;
        state.af = state.ay | state.af;
        state.af = state.bS ^ state.af;
        state.af = state.af & (~ state.U);
        state.bS = state.M & (~ state.ao);
        state.bS = state.ac | state.bS;
        state.bS = state.bO ^ state.bS;
        state.t = state.bS ^ state.t;
        state.aW = state.t ^ state.aW;
        // j is updated from the merged aW. bE, al and aL then split it into cases, and t reads
        // that split.
        state.j = state.aW ^ state.j;
        state.aW = state.j ^ state.bE;
        state.t = state.aW & (~ state.al);
        state.bS = state.bE & (~ state.j);
        state.bO = state.bS & state.al;
        state.bI = state.bE & (~ state.j);
        state.bM = state.bE & state.j;
        // j ^ (bE & j) equals j & ~bE. For example, bE = 0b1100 and j = 0b1010 give bE & j =
        // 0b1000 and bM = 0b0010.
        state.bM = state.j ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.aL & (~ state.t);
        state.bD = state.M & (~ state.bD);
        state.bD = state.bw ^ state.bD;
        state.bD = state.bC | state.bD;
        state.bD = state.bQ ^ state.bD;
        state.bD = state.ae & (~ state.bD);
        state.bD = state.bU ^ state.bD;
        // ad is updated, and the values saved in the first block (bK, cx, ag, cy, cB, cC, aR, cE,
        // cw, s) are each combined with it, then with V and aL. The results are XORed into aI, k
        // and bu.
        state.ad = state.bD ^ state.ad;
        // bK still holds (N & F) ^ (F & al) from the first block. It has not been written since,
        // and it is now masked with the new ad.
        state.bK = state.bK & state.ad;
        state.bK = state.bX ^ state.bK;
        state.bK = state.V & (~ state.bK);
        state.cx = state.ad | state.cx;
        state.cx = state.bX ^ state.cx;
        state.aH = state.cx ^ state.aH;
        state.ag = state.ag & (~ state.ad);
        state.ag = state.bR ^ state.ag;
        state.ag = state.V & state.ag;
        state.cx = state.cy & state.ad;
        state.cx = state.ce ^ state.cx;
        state.bK = state.cx ^ state.bK;
        state.bK = state.aL & (~ state.bK);
        state.bK = state.aH ^ state.bK;
        state.aI = state.bK ^ state.aI;
        state.bK = state.ad & state.bR;
        state.bK = state.al ^ state.bK;
        state.cF = state.ad & (~ state.cF);
        state.cF = state.i ^ state.cF;
        state.cF = state.V & (~ state.cF);
        state.cC = state.cC & state.ad;
        state.cC = state.cA ^ state.cC;
        state.cC = state.V & (~ state.cC);
        state.cC = state.bK ^ state.cC;
        state.bK = state.cB & state.ad;
        state.bK = state.cD ^ state.bK;
        state.bK = state.V & state.bK;
        state.cD = state.ad | state.al;
        state.cD = state.aR ^ state.cD;
        state.cA = state.ad & (~ state.aR);
        state.cA = state.bZ ^ state.cA;
        state.cA = state.V & state.cA;
        state.cA = state.cD ^ state.cA;
        state.cE = state.cE & (~ state.ad);
        state.cE = state.bR ^ state.cE;
        state.cy = state.ad & (~ state.cy);
        state.cy = state.al ^ state.cy;
        state.cF = state.cy ^ state.cF;
        state.cF = state.aL & (~ state.cF);
        state.cF = state.cA ^ state.cF;
        // cF takes a final XOR with the entry value of ae. cF is then not written again, so this
        // value is what the w and o tables further down read.
        state.cF = state.cF ^ state.ae;
        state.cw = state.ad & (~ state.cw);
        state.cw = state.aR ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.s = state.s & state.ad;
        state.s = state.W ^ state.s;
        state.bK = state.s ^ state.bK;
        state.bK = state.aL & (~ state.bK);
        state.bK = state.cC ^ state.bK;
        state.k = state.bK ^ state.k;
        state.cB = state.cB & state.ad;
        state.cB = state.cz ^ state.cB;
        state.cB = state.V & (~ state.cB);
        state.cB = state.cE ^ state.cB;
        state.cB = state.aL & state.cB;
        state.cB = state.ag ^ state.cB;
        state.bu = state.cB ^ state.bu;
        state.aS = state.M & (~ state.aS);
        state.aS = state.aq ^ state.aS;
        state.aS = state.aS & (~ state.bC);
        state.aq = state.M & (~ state.E);
        state.aq = state.bJ ^ state.aq;
        state.aq = state.aq & state.ac;
        state.aq = state.bB ^ state.aq;
        state.bB = state.M & (~ state.ci);
        state.bB = state.bv ^ state.bB;
        state.ba = state.bB ^ state.ba;
        state.ck = state.ba ^ state.ck;
        state.af = state.ck ^ state.af;
        // bz absorbs af here. The earlier masking of a with ~bz used the entry value of bz, while
        // every later read of bz sees this update.
        state.bz = state.af ^ state.bz;
        state.bv = state.M & state.bv;
        state.bv = state.E ^ state.bv;
        state.bv = state.ac | state.bv;
        state.bv = state.d ^ state.bv;
        state.bv = state.bv & (~ state.ay);
        state.bv = state.aq ^ state.bv;
        state.aN = state.bv ^ state.aN;
        state.br = state.aN ^ state.br;
        // aN is reused as scratch for br | H right after br absorbed the old aN, and bv reads the
        // new br as well.
        state.aN = state.br | state.H;
        state.bv = state.bY & (~ state.br);
        state.ao = state.M & (~ state.ao);
        state.ao = state.bx ^ state.ao;
        state.by = state.ao ^ state.by;
        state.by = state.ay | state.by;
        state.by = state.bh ^ state.by;
        state.B = state.by ^ state.B;
        // aj is updated, and the following steps split it against h, L, F, p, bH, aA and cj into
        // many case values that the D-based chain reads.
        state.aj = state.B ^ state.aj;
        state.B = state.aj & (~ state.h);
        state.by = state.aj & state.h;
        state.by = state.L ^ state.by;
        state.bh = state.aj & state.bH;
        state.ao = state.aj & state.h;
        state.ao = state.bL ^ state.ao;
        state.bx = state.F & (~ state.aj);
        state.aq = state.aj & (~ state.p);
        state.d = state.aj & state.aA;
        state.d = state.bH ^ state.d;
        state.af = state.aj & (~ state.h);
        state.af = state.bH ^ state.af;
        state.ck = state.aj & (~ state.L);
        state.ck = state.bL ^ state.ck;
        state.ba = state.aa ^ state.aj;
        state.bB = state.aj | state.F;
        // bB = aj | F, so bB & ~F reduces to aj & ~F. For example, aj = 0b1010 and F = 0b0110 give
        // bB = 0b1110 and bJ = 0b1000.
        state.bJ = state.bB & (~ state.F);
        state.cB = state.p | state.bB;
        state.ag = state.bB & (~ state.p);
        state.cE = state.aj & state.F;
        // cE = aj & F, so F & ~cE equals F & ~aj. That is the same value as bx a few steps above,
        // and bx has not changed since. For example, aj = 0b1010 and F = 0b0110 give cz = 0b0100.
        state.cz = state.F & (~ state.cE);
        state.bK = state.cz & (~ state.p);
        state.cC = state.p | state.cz;
        state.s = state.bL ^ state.aj;
        state.W = state.aj & state.h;
        state.cw = state.aj ^ state.F;
        state.aR = state.aj & (~ state.bH);
        state.aR = state.h ^ state.aR;
        state.aa = state.aj & (~ state.aa);
        state.aa = state.L ^ state.aa;
        state.cA = state.aj & state.aA;
        state.cA = state.h ^ state.cA;
        state.cy = state.aj & (~ state.F);
        state.cy = state.cy & (~ state.p);
        state.bR = state.aj & state.cj;
        state.bR = state.bH ^ state.bR;
        state.cD = state.aj & state.h;
        state.cD = state.bH ^ state.cD;
        state.bH = state.M & (~ state.E);
        state.bH = state.bj ^ state.bH;
        state.aS = state.bH ^ state.aS;
        state.r = state.aS ^ state.r;
        // D is updated from r. r is then reused at once as scratch for by ^ (D & ~h), so D must
        // absorb r before that reuse.
        state.D = state.r ^ state.D;
        state.r = state.D & (~ state.h);
        state.r = state.by ^ state.r;
        state.cA = state.cA & (~ state.D);
        state.cA = state.s ^ state.cA;
        state.s = state.bh & (~ state.D);
        state.s = state.L ^ state.s;
        // The & ~ab mask clears the lanes where ab is 1. The same mask is applied to bL, ao, aA
        // and aa below before each is combined further.
        state.s = state.s & (~ state.ab);
        state.bR = state.bR & (~ state.D);
        state.bR = state.W ^ state.bR;
        state.bL = state.bL | state.D;
        state.bL = state.ao ^ state.bL;
        state.bL = state.bL & (~ state.ab);
        state.ao = state.cD & (~ state.D);
        state.ao = state.aA ^ state.ao;
        state.ao = state.ao & (~ state.ab);
        state.aA = state.cj & (~ state.D);
        state.aA = state.cD ^ state.aA;
        state.aA = state.aA & (~ state.ab);
        state.aA = state.bR ^ state.aA;
        // T & ~aA keeps only the lanes where T is 1 and the assembled aA is 0. This T-masking
        // recurs for ao and bL before c, cd and e are updated.
        state.aA = state.T & (~ state.aA);
        state.bR = state.D & (~ state.h);
        state.bR = state.cj ^ state.bR;
        state.cj = state.d & (~ state.D);
        state.cj = state.aa ^ state.cj;
        state.ao = state.cj ^ state.ao;
        state.ao = state.T & (~ state.ao);
        state.cj = state.v & (~ state.D);
        state.aa = state.D | state.ba;
        state.aa = state.aa & (~ state.ab);
        state.ck = state.ck | state.D;
        state.ck = state.af ^ state.ck;
        state.ck = state.ab | state.ck;
        state.ck = state.r ^ state.ck;
        state.aA = state.ck ^ state.aA;
        state.c = state.aA ^ state.c;
        state.aA = state.D & state.B;
        state.aA = state.aA & (~ state.ab);
        state.aA = state.bR ^ state.aA;
        state.aA = state.T & (~ state.aA);
        state.bR = state.aR & (~ state.D);
        state.bR = state.by ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.cd = state.ao ^ state.cd;
        state.bh = state.D & (~ state.bh);
        state.bh = state.aR ^ state.bh;
        state.s = state.bh ^ state.s;
        state.ba = state.D & (~ state.ba);
        state.ba = state.by ^ state.ba;
        state.bL = state.ba ^ state.bL;
        state.bL = state.T & (~ state.bL);
        state.bL = state.s ^ state.bL;
        state.e = state.bL ^ state.e;
        state.B = state.D & state.B;
        state.B = state.d ^ state.B;
        state.B = state.ab | state.B;
        state.B = state.cA ^ state.B;
        state.aA = state.B ^ state.aA;
        state.w = state.aA ^ state.w;
        // These steps split cF and w into cases. With cF = 0b1100 and w = 0b1010: aA = 0b1110, B =
        // 0b0110, cA = 0b0100, d = cA | w = 0b1110 (equal to aA), bL = 0b0010, s = w & ~bL =
        // 0b1000, and ba = 0b1000.
        state.aA = state.cF | state.w;
        state.B = state.cF ^ state.w;
        state.cA = state.cF & (~ state.w);
        state.d = state.cA | state.w;
        state.bL = state.w & (~ state.cF);
        state.s = state.w & (~ state.bL);
        state.ba = state.w & state.cF;
        state.at = state.a ^ state.at;
        state.bk = state.at ^ state.bk;
        state.bk = state.bn & (~ state.bk);
        state.bk = state.aQ ^ state.bk;
        state.aY = state.bk ^ state.aY;
        // S is updated through at, bk and aY, all of which start from the a formed earlier. The
        // cases of S against bC and bs follow.
        state.S = state.aY ^ state.S;
        state.aY = state.S & (~ state.bC);
        state.bk = state.aY & (~ state.bs);
        state.aY = state.aY & (~ state.bs);
        state.aQ = state.bC | state.S;
        state.at = state.bs | state.aQ;
        // (bs | aQ) ^ aQ equals bs & ~aQ. For example, bs = 0b1100 and aQ = 0b1010 give 0b1110 ^
        // 0b1010 = 0b0100.
        state.at = state.aQ ^ state.at;
        state.aE = state.at ^ state.aE;
        // K still holds its entry value in every use from here up to its own update, which comes
        // after ae is assembled.
        state.aE = state.K | state.aE;
        state.at = state.aQ & (~ state.bC);
        state.at = state.bs | state.at;
        state.aY = state.aQ ^ state.aY;
        state.aY = state.ae & (~ state.aY);
        state.aY = state.bC ^ state.aY;
        state.cg = state.aY ^ state.cg;
        state.cg = state.be | state.cg;
        state.aY = state.bC & (~ state.S);
        state.aV = state.aY ^ state.aV;
        state.aV = state.ae & state.aV;
        state.aE = state.aV ^ state.aE;
        state.aE = state.aE & (~ state.be);
        state.aV = state.aY & (~ state.bs);
        state.aV = state.aV & (~ state.ae);
        state.aV = state.K | state.aV;
        state.aY = state.aY & (~ state.bs);
        state.aY = state.aQ ^ state.aY;
        state.aX = state.aY ^ state.aX;
        state.aX = state.K | state.aX;
        state.aY = state.S ^ state.bC;
        state.a = state.bs | state.aY;
        state.a = state.aQ ^ state.a;
        state.by = state.ae & (~ state.a);
        state.bk = state.aY ^ state.bk;
        state.bk = state.ae | state.bk;
        state.bh = state.S & state.bC;
        state.au = state.bh ^ state.au;
        state.au = state.K | state.au;
        state.aR = state.bh & (~ state.bs);
        state.aR = state.aQ ^ state.aR;
        state.aR = state.K | state.aR;
        state.ao = state.bs | state.bh;
        // (bs | bh) ^ bh equals bs & ~bh, which keeps only the lanes set in bs but not in bh.
        state.ao = state.bh ^ state.ao;
        state.ch = state.ao ^ state.ch;
        state.ch = state.K | state.ch;
        state.ao = state.bh & state.ae;
        state.aa = state.bs | state.bh;
        state.aa = state.aY ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.aV = state.ao ^ state.aV;
        state.ao = state.bC & (~ state.bh);
        state.aa = state.bs | state.ao;
        state.aa = state.ae & (~ state.aa);
        state.bR = state.bs | state.ao;
        state.bR = state.aQ ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.aR = state.aa ^ state.aR;
        state.aR = state.aR & (~ state.be);
        state.at = state.ao ^ state.at;
        state.ca = state.at ^ state.ca;
        state.au = state.ca ^ state.au;
        state.cg = state.au ^ state.cg;
        // x is updated, and cg is reused at once as scratch for bJ ^ x. The masks of x with cE,
        // cw, bB and aj that follow read these case values of aj and F, which were built after aj
        // changed.
        state.x = state.cg ^ state.x;
        state.cg = state.bJ ^ state.x;
        state.au = state.p | state.cg;
        state.ca = state.cg & state.p;
        // cg ^ (cg & p) equals cg & ~p. h masks it on the next line.
        state.ca = state.cg ^ state.ca;
        state.ca = state.h & (~ state.ca);
        state.cg = state.x & (~ state.cE);
        state.cg = state.bB ^ state.cg;
        state.aq = state.cg ^ state.aq;
        state.aq = state.h & (~ state.aq);
        state.ao = state.x & state.cw;
        state.ao = state.bB ^ state.ao;
        state.ao = state.p | state.ao;
        state.aa = state.x & (~ state.bB);
        state.aa = state.bx ^ state.aa;
        state.au = state.aa ^ state.au;
        state.au = state.h & (~ state.au);
        state.aa = state.x & state.aj;
        state.ao = state.aa ^ state.ao;
        state.au = state.ao ^ state.au;
        state.au = state.N & state.au;
        state.ao = state.x & (~ state.cE);
        state.ao = state.bx ^ state.ao;
        state.cy = state.ao ^ state.cy;
        state.aq = state.cy ^ state.aq;
        state.aq = state.N & state.aq;
        state.cy = state.x & state.aj;
        state.cy = state.F ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.h & state.bK;
        state.cy = state.x & (~ state.bB);
        state.cy = state.bJ ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.N & (~ state.bK);
        state.cw = state.x & (~ state.cw);
        state.cw = state.cE ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.cw = state.x & state.bB;
        state.cw = state.cz ^ state.cw;
        state.cC = state.cw ^ state.cC;
        state.cC = state.h & state.cC;
        state.aF = state.cw ^ state.aF;
        state.aD = state.aF ^ state.aD;
        state.bK = state.aD ^ state.bK;
        state.bK = state.bK ^ state.bs;
        state.aD = state.x & state.aj;
        // aj ^ (x & aj) equals aj & ~x. p and h then mask it before ag is XORed in.
        state.aD = state.aj ^ state.aD;
        state.aD = state.aD & state.p;
        state.aD = state.h & (~ state.aD);
        state.aD = state.ag ^ state.aD;
        state.ag = state.x & (~ state.bB);
        state.ag = state.bB ^ state.ag;
        state.cB = state.ag ^ state.cB;
        state.cB = state.h & state.cB;
        state.cB = state.N & (~ state.cB);
        state.cB = state.aD ^ state.cB;
        // G is updated from cB. cB, aD and ag are then all set to the same value, G & ~cd, before
        // each is combined differently further down.
        state.G = state.cB ^ state.G;
        state.cB = state.G & (~ state.cd);
        state.aD = state.G & (~ state.cd);
        state.ag = state.G & (~ state.cd);
        state.bB = state.cd | state.G;
        // (cd | G) ^ G equals cd & ~G. For example, cd = 0b0110 and G = 0b0011 give 0b0111 ^
        // 0b0011 = 0b0100.
        state.bB = state.G ^ state.bB;
        state.aF = state.cd | state.G;
        state.cw = state.x & (~ state.aj);
        state.cw = state.bJ ^ state.cw;
        state.bJ = state.cw ^ state.p;
        state.cC = state.bJ ^ state.cC;
        state.aq = state.cC ^ state.aq;
        // Y is updated, and the next steps split e and Y into cases. With e = 0b1100 and Y =
        // 0b1010: aq = 0b1110, cC = 0b1000, bJ = 0b0110, cz = 0b0100, cE = e & ~cz = 0b1000, cy =
        // 0b0010, and ao = e | cy = 0b1110.
        state.Y = state.aq ^ state.Y;
        state.aq = state.e | state.Y;
        state.cC = state.Y & state.e;
        state.bJ = state.Y ^ state.e;
        state.cz = state.e & (~ state.Y);
        state.cE = state.e & (~ state.cz);
        state.cy = state.Y & (~ state.e);
        state.ao = state.e | state.cy;
        state.cw = state.p | state.cw;
        state.cw = state.cg ^ state.cw;
        state.ca = state.cw ^ state.ca;
        state.au = state.ca ^ state.au;
        state.ac = state.au ^ state.ac;
        state.at = state.ae | state.at;
        state.at = state.a ^ state.at;
        state.at = state.at & (~ state.K);
        state.bh = state.ae | state.bh;
        state.ch = state.bh ^ state.ch;
        state.ch = state.be | state.ch;
        state.ch = state.aV ^ state.ch;
        // bn is updated, and most steps from here mask bn against bE, l, cf and P. Those values
        // are merged into M, ay, bb, K and o.
        state.bn = state.ch ^ state.bn;
        state.ch = state.bn & (~ state.bE);
        state.aV = state.ch & (~ state.l);
        state.aV = state.bn ^ state.aV;
        state.bh = state.cf | state.aV;
        state.bh = state.bn ^ state.bh;
        state.bh = state.P | state.bh;
        state.ae = state.ch & (~ state.cf);
        state.a = state.ch & (~ state.cf);
        state.cc = state.bn & (~ state.cc);
        state.cc = state.b ^ state.cc;
        state.b = state.bz & state.cc;
        state.au = state.bn | state.ap;
        state.au = state.au & (~ state.bz);
        state.au = state.cc ^ state.au;
        state.cc = state.bE & (~ state.bn);
        state.ca = state.cc & (~ state.l);
        state.cw = state.ca & (~ state.cf);
        state.ca = state.cf | state.ca;
        state.bA = state.bn | state.bA;
        state.bA = state.am ^ state.bA;
        state.b = state.bA ^ state.b;
        state.bA = state.bE | state.bn;
        state.cg = state.l | state.bA;
        state.bx = state.cf | state.bA;
        state.bx = state.bA ^ state.bx;
        state.aa = state.bA & (~ state.l);
        state.aa = state.bE ^ state.aa;
        state.a = state.aa ^ state.a;
        state.a = state.P | state.a;
        state.aa = state.bA & (~ state.l);
        state.bR = state.bA & (~ state.l);
        state.aQ = state.bA & (~ state.bn);
        state.ck = state.l | state.aQ;
        state.ck = state.ch ^ state.ck;
        state.r = state.bA & (~ state.l);
        state.r = state.cf | state.r;
        state.cm = state.bn & state.cm;
        state.cm = state.bz & (~ state.cm);
        state.af = state.bE & state.bn;
        state.cD = state.af & (~ state.l);
        state.cD = state.bn ^ state.cD;
        state.W = state.cf | state.cD;
        state.cD = state.cD & state.cf;
        state.cD = state.bn ^ state.cD;
        state.cD = state.P | state.cD;
        state.aS = state.bn & (~ state.af);
        state.bH = state.l | state.aS;
        state.bH = state.bA ^ state.bH;
        state.ca = state.bH ^ state.ca;
        state.bh = state.ca ^ state.bh;
        state.bR = state.aS ^ state.bR;
        state.av = state.bR ^ state.av;
        state.av = state.av & (~ state.P);
        state.av = state.bx ^ state.av;
        state.av = state.bi & (~ state.av);
        state.cw = state.af ^ state.cw;
        state.bx = state.af & (~ state.l);
        state.bx = state.cc ^ state.bx;
        state.cc = state.l | state.bn;
        state.cc = state.bA ^ state.cc;
        state.cc = state.cf & (~ state.cc);
        state.cc = state.bn ^ state.cc;
        state.cc = state.cc & (~ state.P);
        state.g = state.g & (~ state.bn);
        state.aw = state.bn & state.aw;
        state.aw = state.aU ^ state.aw;
        state.aw = state.bz & state.aw;
        // cu and aU are read here with their entry values. Both are overwritten just below, so aw
        // must be assembled before those writes.
        state.aw = state.cu ^ state.aw;
        state.aw = state.cf | state.aw;
        state.aw = state.b ^ state.aw;
        // Q receives a second XOR update. Steps from here on that read Q see this newer value,
        // while every value formed from Q earlier keeps the older one.
        state.Q = state.aw ^ state.Q;
        state.aw = state.Q & (~ state.cE);
        state.aw = state.Y ^ state.aw;
        state.aw = state.bu | state.aw;
        state.b = state.Q & (~ state.cy);
        state.cu = state.bE ^ state.bn;
        state.aU = state.cu & (~ state.l);
        state.aU = state.af ^ state.aU;
        state.W = state.aU ^ state.W;
        state.cD = state.W ^ state.cD;
        state.cg = state.cu ^ state.cg;
        state.r = state.cg ^ state.r;
        state.a = state.r ^ state.a;
        state.av = state.a ^ state.av;
        // o is updated and then split against cF, w and the w-table values cA, d, B, bL and aA.
        state.o = state.av ^ state.o;
        state.av = state.o & state.cF;
        // cF ^ (o & cF) equals cF & ~o.
        state.av = state.cF ^ state.av;
        state.a = state.aA ^ state.o;
        state.r = state.o & state.cF;
        state.r = state.w ^ state.r;
        state.cg = state.o & state.bL;
        state.W = state.o & (~ state.cF);
        // Together with the previous step, this gives cF ^ (o & ~cF), which equals cF | o, because
        // the two terms share no bits. For example, cF = 0b1100 and o = 0b1010 give 0b0010 ^
        // 0b1100 = 0b1110.
        state.W = state.cF ^ state.W;
        state.aU = state.o & state.w;
        state.aU = state.bL ^ state.aU;
        state.af = state.o & state.cA;
        state.af = state.d ^ state.af;
        state.d = state.o & state.d;
        state.d = state.ba ^ state.d;
        state.bA = state.o & (~ state.B);
        state.bA = state.bL ^ state.bA;
        state.bR = state.o & (~ state.cF);
        state.bR = state.w ^ state.bR;
        state.aS = state.o & (~ state.cF);
        state.aS = state.cA ^ state.aS;
        state.ca = state.o & state.B;
        state.ca = state.B ^ state.ca;
        state.bH = state.o & (~ state.aA);
        state.bH = state.ba ^ state.bH;
        state.ba = state.o & state.cF;
        state.ba = state.cA ^ state.ba;
        state.cA = state.cu & (~ state.l);
        state.cA = state.ch ^ state.cA;
        state.ae = state.cA ^ state.ae;
        state.ae = state.ae & (~ state.P);
        state.ae = state.bi & (~ state.ae);
        state.cA = state.cf | state.cu;
        state.cA = state.aV ^ state.cA;
        state.cA = state.cA & (~ state.P);
        state.cA = state.cw ^ state.cA;
        state.cA = state.bi & state.cA;
        state.cA = state.bh ^ state.cA;
        state.bb = state.cA ^ state.bb;
        state.aa = state.cu ^ state.aa;
        state.aa = state.cf | state.aa;
        state.aa = state.ck ^ state.aa;
        state.cc = state.aa ^ state.cc;
        state.ae = state.cc ^ state.ae;
        // K absorbs ae here. All earlier masks with K used its entry value.
        state.K = state.ae ^ state.K;
        state.cq = state.cq & (~ state.bn);
        state.aP = state.bn & state.aP;
        state.aP = state.bz & state.aP;
        state.bp = state.bn & (~ state.bp);
        state.bp = state.cv ^ state.bp;
        state.bp = state.bz & state.bp;
        state.bp = state.g ^ state.bp;
        state.bp = state.cf | state.bp;
        state.cr = state.bn & state.cr;
        state.cr = state.aT ^ state.cr;
        state.cr = state.bz & state.cr;
        state.cr = state.cq ^ state.cr;
        state.cr = state.cf | state.cr;
        state.cr = state.au ^ state.cr;
        state.M = state.cr ^ state.M;
        state.cr = state.cf | state.bn;
        state.cr = state.bx ^ state.cr;
        state.cr = state.P | state.cr;
        state.cs = state.bn & (~ state.cs);
        state.cs = state.ai ^ state.cs;
        state.ai = state.l | state.bn;
        state.ai = state.cf | state.ai;
        state.ai = state.aQ ^ state.ai;
        state.cr = state.ai ^ state.cr;
        state.cr = state.bi & (~ state.cr);
        state.cr = state.cD ^ state.cr;
        // ay is updated, and the following steps split ay, G and cd into cases. Earlier masks with
        // ay read its entry value.
        state.ay = state.cr ^ state.ay;
        state.cr = state.G | state.ay;
        state.cD = state.cd | state.cr;
        state.cr = state.cd | state.cr;
        state.cr = state.ay ^ state.cr;
        state.ai = state.ay ^ state.G;
        state.aQ = state.cd | state.ai;
        state.bx = state.ai & (~ state.cd);
        state.au = state.ai ^ state.cd;
        state.cq = state.G & (~ state.ay);
        state.aT = state.G & (~ state.cq);
        state.aT = state.cd | state.aT;
        // cq = G & ~ay, so G & ~cq equals G & ay. aT therefore ends as cq ^ (cd | (G & ay)).
        state.aT = state.cq ^ state.aT;
        state.cB = state.cq ^ state.cB;
        state.bx = state.cq ^ state.bx;
        state.g = state.ay & state.G;
        state.g = state.g ^ state.cd;
        state.cv = state.ay & (~ state.G);
        state.ae = state.G | state.cv;
        state.aQ = state.ae ^ state.aQ;
        state.ae = state.ae & (~ state.cd);
        state.ae = state.ay ^ state.ae;
        state.cc = state.cd | state.cv;
        state.cc = state.ai ^ state.cc;
        state.ai = state.cv & (~ state.cd);
        state.ag = state.cv ^ state.ag;
        state.cp = state.bn & (~ state.cp);
        state.cp = state.bY ^ state.cp;
        state.cp = state.bz & (~ state.cp);
        state.cp = state.cs ^ state.cp;
        state.bp = state.cp ^ state.bp;
        // This is the only write to y. Every read of y above used its entry value, and the steps
        // below mask y against the ay, G and cd cases.
        state.y = state.bp ^ state.y;
        state.cr = state.cr & (~ state.y);
        state.cr = state.au ^ state.cr;
        state.bp = state.bB & state.y;
        state.bp = state.aF ^ state.bp;
        state.bp = state.aI & (~ state.bp);
        state.ae = state.y | state.ae;
        state.aD = state.y & (~ state.aD);
        state.aD = state.aQ ^ state.aD;
        state.bB = state.bB & state.y;
        state.bB = state.cD ^ state.bB;
        state.bp = state.bB ^ state.bp;
        state.bB = state.cq & (~ state.y);
        state.bB = state.cq ^ state.bB;
        state.bB = state.aI & (~ state.bB);
        state.bB = state.aD ^ state.bB;
        state.cc = state.y & (~ state.cc);
        state.cc = state.au ^ state.cc;
        state.aF = state.y & (~ state.aF);
        state.aF = state.bx ^ state.aF;
        state.aF = state.aI & (~ state.aF);
        state.aF = state.ae ^ state.aF;
        state.cq = state.y & (~ state.cq);
        state.cq = state.ay ^ state.cq;
        state.cq = state.aI & (~ state.cq);
        state.cq = state.cr ^ state.cq;
        state.aT = state.aT ^ state.y;
        state.cr = state.y & (~ state.g);
        state.cr = state.ay ^ state.cr;
        state.cr = state.cr & state.aI;
        state.cr = state.aT ^ state.cr;
        state.g = state.y | state.g;
        state.g = state.au ^ state.g;
        state.g = state.aI & (~ state.g);
        state.au = state.G | state.y;
        state.ag = state.ag & state.y;
        state.ag = state.cB ^ state.ag;
        state.ag = state.aI & (~ state.ag);
        state.ag = state.cc ^ state.ag;
        state.cc = state.y & (~ state.G);
        state.ai = state.ai & state.y;
        state.ai = state.G ^ state.ai;
        state.g = state.ai ^ state.g;
        state.ai = state.y & (~ state.G);
        state.ct = state.bn & state.ct;
        state.ct = state.bG ^ state.ct;
        state.aP = state.ct ^ state.aP;
        state.aP = state.aP & (~ state.cf);
        state.am = state.bn & (~ state.am);
        state.am = state.cl ^ state.am;
        state.cm = state.am ^ state.cm;
        state.aP = state.cm ^ state.aP;
        // aP takes a final XOR with S as updated earlier in the bs chain. The next step then reads
        // S again to rebuild bs.
        state.aP = state.aP ^ state.S;
        state.bs = state.S & (~ state.bs);
        state.bs = state.aY ^ state.bs;
        state.bk = state.bs ^ state.bk;
        state.at = state.bk ^ state.at;
        state.aR = state.at ^ state.aR;
        // bl is updated, and the following steps split it against j, bE and al. These values are
        // merged into E, O, m and A.
        state.bl = state.aR ^ state.bl;
        state.aR = state.j & (~ state.bl);
        state.at = state.bE & state.aR;
        state.bk = state.bl & state.j;
        state.aY = state.bE & state.bk;
        state.aY = state.aR ^ state.aY;
        state.aY = state.al | state.aY;
        state.aR = state.j | state.bl;
        state.aR = state.bE & (~ state.aR);
        state.aR = state.aR & state.al;
        state.aR = state.aW ^ state.aR;
        state.aW = state.bl & (~ state.j);
        state.S = state.bE & state.aW;
        state.S = state.aW ^ state.S;
        state.S = state.S & state.al;
        state.at = state.aW ^ state.at;
        state.cm = state.al | state.at;
        state.at = state.at & state.al;
        state.aW = state.j | state.aW;
        state.am = state.bE & state.aW;
        state.am = state.bk ^ state.am;
        state.at = state.am ^ state.at;
        state.aW = state.aW ^ state.bE;
        state.aW = state.al & state.aW;
        state.aW = state.bM ^ state.aW;
        state.aW = state.aL & (~ state.aW);
        state.bM = state.bl & (~ state.al);
        state.bM = state.bS ^ state.bM;
        state.bM = state.aL & (~ state.bM);
        state.bM = state.at ^ state.bM;
        state.bM = state.bM & (~ state.bi);
        state.at = state.bl ^ state.j;
        state.bO = state.at ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.aR ^ state.bO;
        state.aR = state.bE & (~ state.at);
        state.aR = state.j ^ state.aR;
        state.bS = state.al | state.aR;
        state.aR = state.al | state.aR;
        state.am = state.bE & (~ state.at);
        state.am = state.bl ^ state.am;
        state.aR = state.am ^ state.aR;
        state.aR = state.aL & (~ state.aR);
        state.aR = state.cm ^ state.aR;
        state.aR = state.aR & (~ state.bi);
        state.cm = state.bE & (~ state.at);
        state.cm = state.al | state.cm;
        state.bk = state.bE & (~ state.bl);
        state.bk = state.at ^ state.bk;
        state.bk = state.bk ^ state.al;
        state.bI = state.bl ^ state.bI;
        state.aY = state.bI ^ state.aY;
        state.t = state.aY ^ state.t;
        state.aR = state.t ^ state.aR;
        state.E = state.aR ^ state.E;
        // r was last set to w ^ (o & cF). It is now masked with the E updated on the previous
        // line, so this step cannot move above that update.
        state.r = state.r & (~ state.E);
        state.aR = state.aL & state.bI;
        state.aR = state.bk ^ state.aR;
        state.bM = state.aR ^ state.bM;
        // O is updated, and its cases against y and G follow. The earlier reads of O at the start
        // of the network used its entry value.
        state.O = state.bM ^ state.O;
        state.bM = state.O ^ state.y;
        state.aR = state.G | state.O;
        state.aR = state.bM ^ state.aR;
        state.bk = state.O & (~ state.y);
        state.t = state.bk & (~ state.G);
        state.aY = state.bk & (~ state.G);
        state.cl = state.y | state.bk;
        state.ct = state.cl & (~ state.G);
        state.bG = state.cl & (~ state.G);
        state.bG = state.y ^ state.bG;
        state.ai = state.bk ^ state.ai;
        state.cB = state.bk & (~ state.G);
        state.cB = state.y ^ state.cB;
        state.aT = state.O | state.y;
        state.au = state.aT ^ state.au;
        state.aT = state.O & (~ state.G);
        state.ae = state.y & (~ state.O);
        state.aY = state.ae ^ state.aY;
        state.bx = state.y & (~ state.ae);
        state.ct = state.bx ^ state.ct;
        state.aD = state.G | state.bx;
        state.aD = state.ae ^ state.aD;
        state.cD = state.ae & (~ state.G);
        state.cD = state.cl ^ state.cD;
        state.cl = state.ae ^ state.G;
        state.aQ = state.O & (~ state.G);
        // O ^ (O & ~G) equals O & G. For example, O = 0b1100 and G = 0b1010 give O & ~G = 0b0100,
        // so aQ = 0b1000.
        state.aQ = state.O ^ state.aQ;
        state.cp = state.O & state.y;
        state.cp = state.cp & (~ state.G);
        state.cp = state.bx ^ state.cp;
        state.bS = state.bI ^ state.bS;
        state.bS = state.aL & state.bS;
        state.cm = state.bI ^ state.cm;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS | state.bi;
        state.bS = state.bO ^ state.bS;
        state.m = state.bS ^ state.m;
        state.bS = state.bE & state.bl;
        state.bS = state.at ^ state.bS;
        state.at = state.al & state.bS;
        state.at = state.bI ^ state.at;
        state.aW = state.at ^ state.aW;
        state.bS = state.al & (~ state.bS);
        state.bS = state.am ^ state.bS;
        state.bS = state.aL & state.bS;
        state.bS = state.S ^ state.bS;
        state.bS = state.bi | state.bS;
        state.bS = state.aW ^ state.bS;
        // A is updated. Every earlier mask with A read its entry value, while the steps below
        // combine the new A with e, Q, cy, bJ, cz, Y and bu.
        state.A = state.bS ^ state.A;
        state.bS = state.A & state.e;
        // e ^ (A & e) equals e & ~A. Q then masks it with its second update.
        state.bS = state.e ^ state.bS;
        state.bS = state.Q & (~ state.bS);
        state.aW = state.A & state.cy;
        state.aW = state.e ^ state.aW;
        state.S = state.Q & (~ state.aW);
        state.aW = state.Q & (~ state.aW);
        state.am = state.e ^ state.A;
        state.am = state.Q & (~ state.am);
        state.at = state.A & state.bJ;
        // bJ ^ (A & bJ) equals bJ & ~A, where bJ still holds Y ^ e from the e and Y case split.
        state.at = state.bJ ^ state.at;
        state.bI = state.Q & (~ state.A);
        state.bO = state.A & state.e;
        state.bO = state.cE ^ state.bO;
        state.bO = state.Q & (~ state.bO);
        state.cm = state.A & (~ state.cy);
        state.cm = state.cz ^ state.cm;
        state.bI = state.cm ^ state.bI;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS & (~ state.bu);
        state.cm = state.A & (~ state.e);
        state.cm = state.cz ^ state.cm;
        state.cm = state.Q & state.cm;
        state.bx = state.A & state.cz;
        state.bx = state.cz ^ state.bx;
        state.cs = state.A & (~ state.cz);
        state.cs = state.Y ^ state.cs;
        state.am = state.cs ^ state.am;
        state.am = state.am & (~ state.bu);
        state.aq = state.A & (~ state.aq);
        // aq still holds e | Y from the case split, so these steps give A & ~(e | Y) & ~Q before
        // bu is ORed in.
        state.aq = state.aq & (~ state.Q);
        state.aq = state.bu | state.aq;
        state.aq = state.bI ^ state.aq;
        state.bI = state.A & state.Y;
        state.bI = state.cE ^ state.bI;
        state.bI = state.Q & (~ state.bI);
        state.cs = state.A & state.e;
        state.cs = state.Q & (~ state.cs);
        state.cs = state.at ^ state.cs;
        state.cs = state.cs & (~ state.bu);
        state.cv = state.A & (~ state.cz);
        state.cv = state.e ^ state.cv;
        // b still holds Q & ~cy, formed right after the second update of Q. It absorbs cv and is
        // then XORed into aw as the last step of the network.
        state.b = state.cv ^ state.b;
        state.aw = state.b ^ state.aw;
    }
}
