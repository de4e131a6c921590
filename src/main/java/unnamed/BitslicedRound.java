/*
 * Applies one fixed sequence of AND, OR, XOR and AND-NOT steps to the fields of a CipherState
 * object that the constructor stores, and rewrites that object in place each time transform runs.
 * These operators act on each bit position separately, so the same logic runs side by side in
 * every bit lane of the fields. Some fields are updated by XOR-ing a finished result into their
 * own value, which carries it forward to later code. Many others serve as scratch registers and
 * are overwritten several times in one call. Each statement reads whatever the statements above it
 * left, so the order of the statements is part of the computation.
 */
package unnamed;

// One bitsliced boolean round applied in place to the words of the shared cipher state.
final class BitslicedRound implements BlockTransform {
  /**
   * Holds the reference handed to the constructor. Transform reads and writes fields only through
   * it, so every other holder of the same CipherState object sees the new values after transform
   * returns. Nothing in this class reassigns it after construction.
   */
  private CipherState state;

  /**
   * Keeps the given object itself rather than a copy of its fields. A null argument is stored
   * without complaint and only causes a NullPointerException at the first field access inside
   * transform.
   */
  BitslicedRound(CipherState cipherState) {
    this.state = cipherState;
  }

  /**
   * Runs a single straight-line pass with no loops or branches. Many fields are reused as
   * temporaries within the pass, so a statement cannot be moved, dropped or merged with a
   * similar-looking one without checking every read of the fields it touches in between. The
   * updated fields stay in the shared state, so calling transform twice applies the pass twice
   * rather than repeating the same result.
   */
  @Override
  public final void transform(byte[] input, byte[] output) {
    // Over these two steps ce becomes its old value XOR bq XOR z, and bS absorbs that combined
    // value right after. The second step relies on ce already holding the first XOR.
    this.state.ce ^= this.state.bq;
    this.state.ce = this.state.ce ^ this.state.z;
    this.state.bS ^= this.state.ce;
    // br is masked by z and then XORed with bU while bU still holds its value from before this
    // call. The statement after that overwrites bU with b ^ ad, so these steps must stay above it.
    this.state.br &= this.state.z;
    this.state.br = this.state.bU ^ this.state.br;
    this.state.bU = this.state.b ^ this.state.ad;
    // ce can be overwritten here because bS has already absorbed its earlier value. It now becomes
    // N ^ b ^ ad and keeps that value until the bF and bY chains read it further down.
    this.state.ce = this.state.N ^ this.state.bU;
    // The pair reduces to N & ~bU, because XOR-ing bU out of bU | N clears exactly the bits that
    // came from bU. Example: bU = 1100 and N = 1010 give bU | N = 1110, and 1110 ^ 1100 = 0010,
    // which equals 1010 & ~1100.
    this.state.bq = this.state.bU | this.state.N;
    this.state.bq = this.state.bU ^ this.state.bq;
    this.state.av ^= this.state.bq;
    // bU | N is formed again because bq was just overwritten. This time the OR is kept, bits set
    // in al are cleared, and bZ, still holding its value from before the call, is mixed in before
    // bP absorbs the result.
    this.state.bq = this.state.bU | this.state.N;
    this.state.bq = this.state.bq & ~this.state.al;
    this.state.bq = this.state.bZ ^ this.state.bq;
    this.state.bP = this.state.bq ^ this.state.bP;
    // bq is reused as scratch: b & ~N is combined with ad, al, bI and V. The last step XORs in av,
    // which still carries the bq value added to it above. av is reassigned by the next statement,
    // so this read must come first.
    this.state.bq = this.state.b & ~this.state.N;
    this.state.bq = this.state.ad ^ this.state.bq;
    this.state.bq = this.state.al | this.state.bq;
    this.state.bq = this.state.bI ^ this.state.bq;
    this.state.bq = this.state.V | this.state.bq;
    this.state.bq = this.state.av ^ this.state.bq;
    // Its earlier value is used up, so av now builds (r ^ b) & z. It then mixes in bR as it was on
    // entry, clears the bits set in al, and adds br from the masked step above.
    this.state.av = this.state.r ^ this.state.b;
    this.state.av = this.state.z & this.state.av;
    this.state.av = this.state.bR ^ this.state.av;
    this.state.av = this.state.al & ~this.state.av;
    this.state.av = this.state.br ^ this.state.av;
    // aV and then A absorb this chain by XOR, so the two masks built from A right after already
    // see the updated A, not the value present on entry.
    this.state.aV = this.state.av ^ this.state.aV;
    this.state.A = this.state.aV ^ this.state.A;
    this.state.aV = this.state.A & ~this.state.Q;
    this.state.av = this.state.Q | this.state.A;
    // bR = b & ad is the shared base for the bI chain, the bF and as updates and the aN steps
    // below. bR itself is only rebuilt after aN has read it.
    this.state.bR = this.state.b & this.state.ad;
    this.state.bI = this.state.al & this.state.bR;
    this.state.bI = this.state.bL ^ this.state.bI;
    this.state.bI = this.state.bI & ~this.state.V;
    // bF absorbs bR and is folded straight into as. bF is rebuilt from scratch just after the V
    // mask, so as must take it first.
    this.state.bF ^= this.state.bR;
    this.state.as = this.state.bF ^ this.state.as;
    this.state.as = this.state.V | this.state.as;
    this.state.bF = this.state.bR & ~this.state.N;
    this.state.bF = this.state.bU ^ this.state.bF;
    this.state.bF = this.state.al | this.state.bF;
    this.state.bF = this.state.ce ^ this.state.bF;
    // aH collects the bF chain, is OR-ed with F and XORed with au, and ag absorbs the result. The
    // two masks that follow are taken against the new ag, and au is overwritten only after it has
    // been read here.
    this.state.aH = this.state.aH ^ this.state.bF;
    this.state.aH = this.state.aH | this.state.F;
    this.state.aH = this.state.au ^ this.state.aH;
    this.state.ag = this.state.aH ^ this.state.ag;
    this.state.aH = this.state.Q & ~this.state.ag;
    this.state.au = this.state.A & ~this.state.ag;
    // bF reads aN while aN still holds its value from before the call. The next two steps reduce
    // to bR & N, because XOR-ing bR into bR & ~N keeps only the bits where N is set. Example: bR =
    // 1100 and N = 1010 give 0100 ^ 1100 = 1000.
    this.state.bF = this.state.N | this.state.bR;
    this.state.bF = this.state.aN ^ this.state.bF;
    this.state.aN = this.state.bR & ~this.state.N;
    this.state.aN = this.state.aN ^ this.state.bR;
    this.state.bU = this.state.aN & ~this.state.al;
    this.state.bU = this.state.aL ^ this.state.bU;
    this.state.bI ^= this.state.bU;
    this.state.bI = this.state.F | this.state.bI;
    this.state.bI = this.state.bq ^ this.state.bI;
    // ai absorbs the finished bI chain. The block that follows reads this new ai together with g,
    // o and M to fill many scratch fields. Several of these are completed only later, by masking
    // with E and then with w.
    this.state.ai = this.state.ai ^ this.state.bI;
    this.state.bI = this.state.ai & this.state.g;
    this.state.bq = this.state.g & ~this.state.ai;
    this.state.bq = this.state.o & this.state.bq;
    this.state.bq = this.state.bq ^ this.state.ai;
    this.state.bh ^= this.state.ai;
    this.state.bU = this.state.ai & ~this.state.M;
    // aL and bU receive the same value here, g & ai & ~M. Only bU is then XORed with ai and folded
    // into cf, so the two go separate ways.
    this.state.aL = this.state.g & this.state.bU;
    this.state.bU = this.state.g & this.state.bU;
    this.state.bU = this.state.bU ^ this.state.ai;
    this.state.cf = this.state.cf ^ this.state.bU;
    this.state.bU = this.state.bU & ~this.state.o;
    this.state.bU = this.state.ai ^ this.state.bU;
    this.state.bL = this.state.M & ~this.state.ai;
    // bL is M & ~ai, and XOR-ing bL & g back into bL leaves bL & ~g, so bZ ends as M & ~ai & ~g &
    // ~o after the o mask. Example with M = 1111, ai = 1100, g = 1010 and o = 0000: bL = 0011, bL
    // & g = 0010 and bZ = 0001.
    this.state.bZ = this.state.bL & this.state.g;
    this.state.bZ = this.state.bL ^ this.state.bZ;
    this.state.bZ = this.state.bZ & ~this.state.o;
    this.state.bL = this.state.bL & this.state.g;
    this.state.bL = this.state.o & ~this.state.bL;
    this.state.bL = this.state.bh ^ this.state.bL;
    // bh is reassigned twice in this block, first to M | ai and then to M & ai, and each value is
    // read by the statements between. The earlier bh, still mixed with ai, was consumed by bL just
    // above.
    this.state.bh = this.state.M | this.state.ai;
    this.state.bc = this.state.g & ~this.state.bh;
    this.state.bI = this.state.bh ^ this.state.bI;
    this.state.bI = this.state.o & ~this.state.bI;
    // bh holds M | ai here, so bh & ~ai equals M & ~ai. bC then keeps the bits of g outside that
    // set and is XORed back with bh.
    this.state.bC = this.state.bh & ~this.state.ai;
    this.state.bC = this.state.g & ~this.state.bC;
    this.state.bC = this.state.bh ^ this.state.bC;
    this.state.bh = this.state.M & this.state.ai;
    this.state.aT = this.state.bh ^ this.state.g;
    this.state.aT = this.state.o | this.state.aT;
    // bh is now M & ai, so ai & ~bh equals ai & ~M. Example: ai = 1100 and M = 1010 give bh = 1000
    // and be = 0100.
    this.state.be = this.state.ai & ~this.state.bh;
    this.state.bg = this.state.g & ~this.state.be;
    this.state.ao = this.state.bg & this.state.o;
    this.state.bg = this.state.o | this.state.bg;
    // cd is read with its value from before the call both here and in the aO step below. It is
    // overwritten with M ^ ai only after both reads.
    this.state.bg = this.state.cd ^ this.state.bg;
    this.state.be = this.state.g & ~this.state.be;
    this.state.be = this.state.bh ^ this.state.be;
    this.state.aT = this.state.be ^ this.state.aT;
    this.state.aO = this.state.aO ^ this.state.bh;
    this.state.aO = this.state.aO & this.state.o;
    this.state.aO = this.state.aO ^ this.state.cd;
    this.state.cd = this.state.M ^ this.state.ai;
    this.state.bG = this.state.g & ~this.state.cd;
    this.state.bG = this.state.bh ^ this.state.bG;
    this.state.bI = this.state.bG ^ this.state.bI;
    this.state.cd = this.state.g ^ this.state.cd;
    this.state.ao = this.state.cd ^ this.state.ao;
    // aN holds b & ad & N at this point, since it is bR & N and bR = b & ad. cb carries it through
    // the V, bf and F masks and bP before k absorbs the result.
    this.state.cb = this.state.cb ^ this.state.aN;
    this.state.cb = this.state.V | this.state.cb;
    this.state.cb = this.state.bf ^ this.state.cb;
    this.state.cb = this.state.cb & ~this.state.F;
    this.state.cb = this.state.bP ^ this.state.cb;
    this.state.k = this.state.k ^ this.state.cb;
    // bR still holds b & ad, so ad & ~bR equals ad & ~b. Example: ad = 1100 and b = 1010 give b &
    // ad = 1000, and 1100 & ~1000 = 0100, which is ad & ~b.
    this.state.bR = this.state.ad & ~this.state.bR;
    this.state.bR = this.state.bR | this.state.N;
    this.state.bR = this.state.bY ^ this.state.bR;
    this.state.bY = this.state.al & ~this.state.bR;
    // ce still holds N ^ b ^ ad from the start of the pass. The result reaches am and then as, and
    // i absorbs the whole chain before the G and i products below.
    this.state.bY = this.state.bY ^ this.state.ce;
    this.state.am = this.state.am ^ this.state.bY;
    this.state.bR = this.state.bR & ~this.state.al;
    this.state.bR = this.state.bF ^ this.state.bR;
    this.state.as = this.state.bR ^ this.state.as;
    this.state.as = this.state.as & ~this.state.F;
    this.state.as = this.state.am ^ this.state.as;
    this.state.i = this.state.i ^ this.state.as;
    // Once i is updated, several scratch fields are seeded from G and i: as and bP take i & ~G,
    // am, bY and cb take G & i, bR and bF take (G & i) & ~y, and ce ends as i | G. Later
    // statements reshape each of them separately, so equal starting values do not stay equal.
    this.state.as = this.state.i & ~this.state.G;
    this.state.am = this.state.G & this.state.i;
    this.state.bR = this.state.am & ~this.state.y;
    this.state.bF = this.state.am & ~this.state.y;
    this.state.bY = this.state.G & this.state.i;
    this.state.ce = this.state.i & ~this.state.G;
    // XOR with G acts as OR here, because i & ~G shares no bits with G, so ce becomes i | G.
    // Example: i = 1100 and G = 1010 give 0100 ^ 1010 = 1110.
    this.state.ce = this.state.ce ^ this.state.G;
    this.state.cb = this.state.G & this.state.i;
    this.state.bP = this.state.i & ~this.state.G;
    // bf = j & ~b enters bw here. It is read again for ap further down, before bf is rebuilt from
    // r, b and z.
    this.state.bf = this.state.j & ~this.state.b;
    this.state.bw = this.state.bw ^ this.state.bf;
    this.state.bw = this.state.bw & ~this.state.al;
    this.state.bw = this.state.bw ^ this.state.br;
    this.state.bV = this.state.bw ^ this.state.bV;
    // E absorbs the bV chain. The block that follows combines the new E with a and ac into many
    // scratch fields. It also finishes the ai-based values aL, bC and bZ by an OR with E and a
    // further XOR.
    this.state.E = this.state.E ^ this.state.bV;
    this.state.aL = this.state.E | this.state.aL;
    this.state.aL = this.state.bq ^ this.state.aL;
    this.state.bC = this.state.E | this.state.bC;
    this.state.bC = this.state.be ^ this.state.bC;
    this.state.bZ = this.state.E | this.state.bZ;
    this.state.bZ = this.state.aT ^ this.state.bZ;
    this.state.bN = this.state.bN ^ this.state.E;
    // aT is a | E, so aT & ~E equals a & ~E, the same value aD receives a few statements below.
    this.state.aT = this.state.a | this.state.E;
    this.state.be = this.state.aT & ~this.state.E;
    this.state.bq = this.state.ac & ~this.state.be;
    this.state.bq = this.state.a ^ this.state.bq;
    // Java binds & tighter than ^, so this is aT ^ (ac & ~aT). The two parts share no bits, which
    // gives aT | ac. Example: aT = 1100 and ac = 1010 give 1100 ^ 0010 = 1110.
    this.state.bV = this.state.aT ^ this.state.ac & ~this.state.aT;
    this.state.bw = this.state.ac & ~this.state.aT;
    // br = a & E is the base for several products with ac. aN, cd and bG all start from br & ac
    // and then take different XORs, and ch and bc later add br in as well.
    this.state.br = this.state.a & this.state.E;
    this.state.aN = this.state.br & this.state.ac;
    this.state.aN = this.state.aN ^ this.state.a;
    this.state.cd = this.state.ac & this.state.br;
    this.state.bG = this.state.br & this.state.ac;
    this.state.bG = this.state.bG ^ this.state.E;
    // aD = a & ~E is read for bw, bp, az, aJ, aS and ch before aD itself is narrowed to aD & ac,
    // so all those reads must stay above that step.
    this.state.aD = this.state.a & ~this.state.E;
    this.state.bw = this.state.bw ^ this.state.aD;
    this.state.bp = this.state.aD & this.state.ac;
    this.state.az = this.state.aD ^ this.state.ac;
    this.state.aJ = this.state.aD & this.state.ac;
    this.state.aJ = this.state.aJ ^ this.state.E;
    this.state.aS = this.state.aD & this.state.ac;
    this.state.ch = this.state.aD & this.state.ac;
    this.state.ch = this.state.ch ^ this.state.br;
    this.state.aD = this.state.aD & this.state.ac;
    // bh still holds M & ai from the ai block, and bc still holds g & ~(M | ai). bh is finished
    // first, and only then is bc overwritten with (ac & E) ^ br.
    this.state.bh = this.state.bh & ~this.state.E;
    this.state.bh = this.state.bc ^ this.state.bh;
    this.state.bc = this.state.ac & this.state.E;
    this.state.bc = this.state.bc ^ this.state.br;
    // ci starts as E & ~a, is merged into bp, and is then narrowed to ac & ci. It later absorbs a
    // ^ E through ao.
    this.state.ci = this.state.E & ~this.state.a;
    this.state.bp = this.state.bp ^ this.state.ci;
    this.state.ci = this.state.ac & this.state.ci;
    this.state.bI = this.state.bI | this.state.E;
    this.state.bI = this.state.bI ^ this.state.bL;
    this.state.bL = this.state.ac & this.state.E;
    this.state.bL = this.state.bL ^ this.state.a;
    this.state.cf = this.state.cf & ~this.state.E;
    this.state.cf = this.state.cf ^ this.state.aO;
    this.state.bg = this.state.bg & ~this.state.E;
    this.state.bg = this.state.bg ^ this.state.ao;
    // ao is a ^ E for three reads (aO, ci and aS) and then becomes (ac & ~(a ^ E)) ^ a, so those
    // reads must come before the rewrite.
    this.state.ao = this.state.a ^ this.state.E;
    this.state.aO = this.state.ac & ~this.state.ao;
    this.state.ci = this.state.ao ^ this.state.ci;
    this.state.aS = this.state.ao ^ this.state.aS;
    this.state.ao = this.state.ac & ~this.state.ao;
    this.state.ao = this.state.ao ^ this.state.a;
    this.state.bU = this.state.bU & ~this.state.E;
    this.state.bU = this.state.bU ^ this.state.aF;
    // ap absorbs bf, which is j & ~b here, and passes it through bs into aR. aR is masked with H
    // and mixed with n, and O absorbs the result.
    this.state.ap = this.state.bf ^ this.state.ap;
    this.state.bs = this.state.bs ^ this.state.ap;
    this.state.aR ^= this.state.bs;
    this.state.aR = this.state.H & ~this.state.aR;
    this.state.aR = this.state.n ^ this.state.aR;
    this.state.O = this.state.O ^ this.state.aR;
    // aR and n receive the same y & ~O, and bs and ap both receive O | y, all from the O just
    // updated. Later statements extend each of the four separately.
    this.state.aR = this.state.y & ~this.state.O;
    this.state.n = this.state.y & ~this.state.O;
    this.state.bs = this.state.O | this.state.y;
    this.state.ap = this.state.O | this.state.y;
    // The first two steps give r & ~b, because XOR-ing b out of r | b removes exactly the bits of
    // b. Example: r = 1100 and b = 1010 give 1110 ^ 1010 = 0100. The result is then limited to z,
    // mixed with ca, and carried through aM, together with H and bS, into m.
    this.state.bf = this.state.r | this.state.b;
    this.state.bf = this.state.bf ^ this.state.b;
    this.state.bf = this.state.bf & this.state.z;
    this.state.bf = this.state.ca ^ this.state.bf;
    this.state.aM = this.state.aM ^ this.state.bf;
    this.state.aM = this.state.H & ~this.state.aM;
    this.state.aM = this.state.bS ^ this.state.aM;
    this.state.m = this.state.m ^ this.state.aM;
    // This chain ends with L absorbing aC. Many statements up to the q update read the new L as L
    // & x or L & ~x and then XOR a partner field. Some of those results are also OR-ed with bA or
    // masked by aj.
    this.state.ba = this.state.ba & ~this.state.c;
    this.state.ba = this.state.ba ^ this.state.bJ;
    this.state.aC = this.state.ba ^ this.state.aC;
    this.state.aC = this.state.ae | this.state.aC;
    this.state.aC = this.state.bu ^ this.state.aC;
    this.state.L = this.state.L ^ this.state.aC;
    this.state.aq = this.state.L & this.state.aq;
    this.state.aq = this.state.s ^ this.state.aq;
    this.state.aq = this.state.aq | this.state.aj;
    this.state.s = this.state.L & this.state.ax;
    this.state.s = this.state.s ^ this.state.an;
    this.state.s = this.state.bA | this.state.s;
    this.state.bK = this.state.L & this.state.bK;
    this.state.bK = this.state.bK ^ this.state.aQ;
    this.state.aA = this.state.L & ~this.state.aA;
    this.state.aA = this.state.aA ^ this.state.by;
    this.state.aw = this.state.L & this.state.aw;
    this.state.aw = this.state.aw ^ this.state.ay;
    this.state.aw = this.state.aw | this.state.aj;
    this.state.ay = this.state.L & ~this.state.bo;
    this.state.ay = this.state.ay ^ this.state.aB;
    this.state.s = this.state.ay ^ this.state.s;
    this.state.ax = this.state.L & this.state.ax;
    this.state.ax = this.state.ax ^ this.state.bO;
    this.state.ax = this.state.bA | this.state.ax;
    this.state.bv = this.state.L & this.state.bv;
    this.state.bv = this.state.bv ^ this.state.at;
    this.state.bv = this.state.bv & ~this.state.aj;
    this.state.aG = this.state.L & ~this.state.aG;
    this.state.aG = this.state.aG ^ this.state.ar;
    this.state.aq = this.state.aG ^ this.state.aq;
    // q absorbs the aq chain, and the block that follows mixes the new q with G, i, y and a.
    this.state.q = this.state.q ^ this.state.aq;
    this.state.aq = this.state.G & this.state.q;
    // cb held G & i, so XOR-ing G & q into it leaves G & (i ^ q). Example: G = 1111, i = 1100 and
    // q = 1010 give 1100 ^ 1010 = 0110.
    this.state.cb = this.state.cb ^ this.state.aq;
    this.state.cb = this.state.y | this.state.cb;
    // aq is G & q here, so G & ~aq equals G & ~q.
    this.state.aG = this.state.G & ~this.state.aq;
    this.state.aG = this.state.i & ~this.state.aG;
    this.state.aG = this.state.aG ^ this.state.aq;
    this.state.ar = this.state.i & this.state.aq;
    this.state.at = this.state.i & this.state.q;
    this.state.bO = this.state.at & ~this.state.y;
    this.state.bO = this.state.bO ^ this.state.ce;
    this.state.at = this.state.at | this.state.y;
    this.state.ay = this.state.G & ~this.state.q;
    this.state.ay = this.state.ay ^ this.state.i;
    this.state.bF = this.state.bF ^ this.state.ay;
    this.state.bF = this.state.bF & ~this.state.a;
    // by reads aq while it still holds G & q. aq is replaced by q | G only a few statements later.
    this.state.aB = this.state.q & ~this.state.G;
    this.state.by = this.state.aB & this.state.i;
    this.state.by = this.state.by ^ this.state.aq;
    this.state.by = this.state.y | this.state.by;
    this.state.by = this.state.aG ^ this.state.by;
    this.state.bY = this.state.aB ^ this.state.bY;
    this.state.aG = this.state.bY & ~this.state.y;
    this.state.aG = this.state.aG ^ this.state.as;
    this.state.aG = this.state.aG & ~this.state.a;
    this.state.aG = this.state.aG ^ this.state.bO;
    this.state.bY = this.state.y & ~this.state.bY;
    this.state.bY = this.state.as ^ this.state.bY;
    this.state.bY = this.state.a | this.state.bY;
    this.state.bO = this.state.aB & ~this.state.a;
    this.state.aB = this.state.aB | this.state.y;
    // aq becomes q | G. aQ is first (q | G) ^ i. After cb has read it, aQ becomes (q | G) & ~G,
    // which equals q & ~G.
    this.state.aq = this.state.q | this.state.G;
    this.state.aQ = this.state.aq ^ this.state.i;
    this.state.cb = this.state.aQ ^ this.state.cb;
    this.state.aQ = this.state.aq & ~this.state.G;
    // bP held i & ~G, so XOR with aQ = q & ~G gives (i ^ q) & ~G before y is applied.
    this.state.bP = this.state.aQ ^ this.state.bP;
    this.state.an = this.state.bP | this.state.y;
    this.state.an = this.state.am ^ this.state.an;
    this.state.an = this.state.an & ~this.state.a;
    this.state.bP = this.state.bP | this.state.y;
    this.state.bP = this.state.ay ^ this.state.bP;
    this.state.bY = this.state.bP ^ this.state.bY;
    // i & ~aq shares no bits with aq, so the XOR acts as OR and bP becomes i | q | G before the y
    // mask and the XOR with ce.
    this.state.bP = this.state.i & ~this.state.aq;
    this.state.bP = this.state.aq ^ this.state.bP;
    this.state.bP = this.state.y & ~this.state.bP;
    this.state.bP = this.state.bP ^ this.state.ce;
    this.state.bO ^= this.state.bP;
    // bP = q ^ G is reused for ce, at, bR and ar below. ce also reads aQ, which still holds q &
    // ~G.
    this.state.bP = this.state.q ^ this.state.G;
    this.state.ce = this.state.i & this.state.bP;
    this.state.ce = this.state.aQ ^ this.state.ce;
    this.state.aB ^= this.state.ce;
    this.state.aB = this.state.aB & ~this.state.a;
    this.state.aB ^= this.state.by;
    this.state.at = this.state.bP ^ this.state.at;
    this.state.bF = this.state.at ^ this.state.bF;
    this.state.bR = this.state.bP ^ this.state.bR;
    this.state.bR = this.state.a | this.state.bR;
    this.state.bR ^= this.state.cb;
    this.state.ar = this.state.bP ^ this.state.ar;
    this.state.ar = this.state.y & this.state.ar;
    this.state.ar = this.state.ar ^ this.state.as;
    this.state.an = this.state.ar ^ this.state.an;
    // These pairs use L again, with the same L & x or L & ~x pattern followed by a XOR. bd is also
    // cleared where aj is set and mixed with aA before w absorbs it.
    this.state.bl = this.state.L & this.state.bl;
    this.state.bl = this.state.bl ^ this.state.bB;
    this.state.ax = this.state.bl ^ this.state.ax;
    this.state.bo = this.state.L & ~this.state.bo;
    this.state.bo = this.state.bo ^ this.state.bD;
    this.state.bo = this.state.bo | this.state.bA;
    this.state.bd = this.state.L & ~this.state.bd;
    this.state.bd = this.state.bd ^ this.state.bk;
    this.state.bd = this.state.bd & ~this.state.aj;
    this.state.bd = this.state.bd ^ this.state.aA;
    this.state.w = this.state.w ^ this.state.bd;
    // With w updated, each pair below finishes a value left pending from the ai and E blocks: it
    // masks that value with w or ~w and XORs a partner. D, H, Z and ad absorb the results. H and
    // ad were read above with their entry values; from here on they carry the update.
    this.state.bh = this.state.w & ~this.state.bh;
    this.state.bh = this.state.bh ^ this.state.bg;
    this.state.D = this.state.D ^ this.state.bh;
    this.state.aL = this.state.aL & this.state.w;
    this.state.aL = this.state.aL ^ this.state.bU;
    this.state.H = this.state.H ^ this.state.aL;
    this.state.bC = this.state.w & ~this.state.bC;
    this.state.bC = this.state.bC ^ this.state.bI;
    this.state.Z = this.state.Z ^ this.state.bC;
    this.state.cf = this.state.w & ~this.state.cf;
    this.state.cf = this.state.cf ^ this.state.bZ;
    this.state.ad = this.state.ad ^ this.state.cf;
    // bn is built under ~L, combined into bo, and then taken under ah together with ax before ak
    // absorbs the result. The statements that follow pair the new ak with values prepared in the E
    // block.
    this.state.bn = this.state.L & ~this.state.bn;
    this.state.bn = this.state.bn ^ this.state.bM;
    this.state.bo = this.state.bn ^ this.state.bo;
    this.state.bn = this.state.ah & this.state.bo;
    this.state.bn = this.state.bn ^ this.state.ax;
    this.state.ak = this.state.ak ^ this.state.bn;
    // Most steps in this block mask a value from the E block with ~ak or OR it with ak, XOR a
    // partner, and then apply M or U. ch, bq, aT, aJ, bV and bL all still hold their E-block
    // values when they are read here.
    this.state.bn = this.state.ch & ~this.state.ak;
    this.state.bn = this.state.ao ^ this.state.bn;
    this.state.bn = this.state.M & ~this.state.bn;
    this.state.ao = this.state.bq & ~this.state.ak;
    this.state.ao = this.state.ao ^ this.state.bG;
    this.state.aT = this.state.aT & ~this.state.ak;
    this.state.aT = this.state.aN ^ this.state.aT;
    this.state.aT = this.state.M & ~this.state.aT;
    this.state.aJ = this.state.aJ & ~this.state.ak;
    this.state.aJ = this.state.aJ ^ this.state.bq;
    this.state.aN = this.state.ak & ~this.state.bp;
    this.state.aN = this.state.br ^ this.state.aN;
    this.state.bV = this.state.bV & ~this.state.ak;
    this.state.bV = this.state.bV ^ this.state.E;
    this.state.aT = this.state.aT ^ this.state.bV;
    this.state.aT = this.state.U | this.state.aT;
    this.state.bV = this.state.bq & ~this.state.ak;
    this.state.bV = this.state.bV ^ this.state.ch;
    this.state.bV = this.state.M & this.state.bV;
    this.state.bL = this.state.ak | this.state.bL;
    this.state.bL = this.state.bL ^ this.state.az;
    this.state.bV = this.state.bL ^ this.state.bV;
    this.state.aT = this.state.aT ^ this.state.bV;
    // l absorbs aT. F absorbs an a few statements later, after an has been masked by ~ak and XORed
    // with bY.
    this.state.l = this.state.l ^ this.state.aT;
    this.state.an = this.state.an & ~this.state.ak;
    this.state.an = this.state.an ^ this.state.bY;
    this.state.F = this.state.F ^ this.state.an;
    // With F updated, seven helpers are taken from F and ad: an = F | ad, aT and az = F & ~ad, bV
    // = F & ad, bL and bM = ad & ~F, and bG = F ^ ad. Example: F = 1100 and ad = 1010 give an =
    // 1110, aT = 0100, bV = 1000, bL = 0010 and bG = 0110. They keep these values until the N
    // block further down reads them.
    this.state.an = this.state.F | this.state.ad;
    this.state.aT = this.state.an & ~this.state.ad;
    this.state.bV = this.state.ad & this.state.F;
    this.state.bL = this.state.ad & ~this.state.bV;
    this.state.az = this.state.F & ~this.state.ad;
    this.state.bG = this.state.F ^ this.state.ad;
    this.state.bM = this.state.ad & ~this.state.F;
    this.state.aS = this.state.aS & ~this.state.ak;
    this.state.aS = this.state.aS ^ this.state.be;
    this.state.be = this.state.ci | this.state.ak;
    this.state.be = this.state.be ^ this.state.bw;
    this.state.be = this.state.M & ~this.state.be;
    this.state.be = this.state.be ^ this.state.aJ;
    this.state.aG = this.state.aG | this.state.ak;
    this.state.aG = this.state.aG ^ this.state.bF;
    this.state.aG = this.state.aG ^ this.state.bA;
    // bF goes through ch, M, aN, U and be before j absorbs it.
    this.state.bF = this.state.ak & ~this.state.a;
    this.state.bF = this.state.bF ^ this.state.ch;
    this.state.bF = this.state.M & this.state.bF;
    this.state.bF = this.state.bF ^ this.state.aN;
    this.state.bF = this.state.U | this.state.bF;
    this.state.bF = this.state.bF ^ this.state.be;
    this.state.j = this.state.j ^ this.state.bF;
    this.state.cd = this.state.cd & ~this.state.ak;
    this.state.cd = this.state.cd ^ this.state.aD;
    this.state.cd = this.state.M & ~this.state.cd;
    this.state.cd = this.state.cd ^ this.state.ao;
    this.state.bc = this.state.ak | this.state.bc;
    this.state.bc = this.state.bc ^ this.state.bp;
    this.state.bn = this.state.bn ^ this.state.bc;
    // aB still holds the value built from by in the q block. It is masked by ak and XORed with bY,
    // and B absorbs it. aB is then rebuilt from a, ak, bN and M for the aj update.
    this.state.aB = this.state.ak & ~this.state.aB;
    this.state.aB = this.state.aB ^ this.state.bY;
    this.state.B = this.state.B ^ this.state.aB;
    this.state.aB = this.state.a & ~this.state.ak;
    this.state.aB ^= this.state.bN;
    this.state.aB = this.state.M & ~this.state.aB;
    this.state.bO = this.state.bO & ~this.state.ak;
    this.state.bO = this.state.bO ^ this.state.bR;
    // P absorbs bO. H & P is then computed into five fields and bN takes H & ~P. bc ends as H | P,
    // because XOR-ing P into H & ~P adds the bits of P without clearing any.
    this.state.P = this.state.P ^ this.state.bO;
    this.state.bO = this.state.H & this.state.P;
    this.state.bR = this.state.H & this.state.P;
    this.state.bN = this.state.H & ~this.state.P;
    this.state.bY = this.state.H & this.state.P;
    this.state.bc = this.state.H & ~this.state.P;
    this.state.bc = this.state.bc ^ this.state.P;
    this.state.bp = this.state.H & this.state.P;
    this.state.ao = this.state.H & this.state.P;
    // bq still holds the E-block value (ac & ~(a & ~E)) ^ a, and aO holds ac & ~(a ^ E). Both are
    // combined with aB, U and cd before aj absorbs the result, and aB then becomes aj ^ F.
    this.state.bq = this.state.ak | this.state.bq;
    this.state.bq ^= this.state.aO;
    this.state.aB = this.state.bq ^ this.state.aB;
    this.state.aB = this.state.aB & ~this.state.U;
    this.state.aB = this.state.aB ^ this.state.cd;
    this.state.aj = this.state.aj ^ this.state.aB;
    this.state.aB = this.state.aj ^ this.state.F;
    // br starts from its a & E value, is widened by ak, and is then combined with ci, M, aS, U and
    // bn, with a final XOR with ah. The R block further down uses this br as a mask many times.
    this.state.br = this.state.br | this.state.ak;
    this.state.br = this.state.br ^ this.state.ci;
    this.state.br = this.state.M & ~this.state.br;
    this.state.br = this.state.br ^ this.state.aS;
    this.state.br = this.state.U | this.state.br;
    this.state.br = this.state.br ^ this.state.bn;
    this.state.br = this.state.br ^ this.state.ah;
    this.state.bo = this.state.ah | this.state.bo;
    this.state.bo = this.state.bo ^ this.state.ax;
    // aa absorbs the bo chain, and the block that follows combines the new aa with C, K, S, g and
    // ai.
    this.state.aa = this.state.aa ^ this.state.bo;
    this.state.bo = this.state.C | this.state.aa;
    this.state.bo = this.state.K & ~this.state.bo;
    this.state.bo = this.state.bo ^ this.state.aa;
    // ax = aa & ~C, so bn = aa & ~ax reduces to aa & C. Example: aa = 1100 and C = 1010 give ax =
    // 0100 and bn = 1000.
    this.state.ax = this.state.aa & ~this.state.C;
    this.state.bn = this.state.aa & ~this.state.ax;
    this.state.aS = this.state.S | this.state.bn;
    // XOR-ing ax into K & ax leaves ax & ~K. bt still holds its value from before the call when it
    // is read here and in the aD chain below. It is replaced by C ^ aa only after both reads.
    this.state.ci = this.state.K & this.state.ax;
    this.state.ci = this.state.ci ^ this.state.ax;
    this.state.bW = this.state.bW ^ this.state.ax;
    this.state.bW = this.state.bW & ~this.state.S;
    this.state.bW = this.state.bW ^ this.state.bt;
    this.state.bW = this.state.g & this.state.bW;
    this.state.cd = this.state.K & this.state.ax;
    this.state.bz = this.state.bz ^ this.state.ax;
    this.state.bW = this.state.bz ^ this.state.bW;
    this.state.bW = this.state.bW & ~this.state.ai;
    this.state.bz = this.state.K & ~this.state.aa;
    this.state.aY = this.state.aa ^ this.state.aY;
    this.state.aY = this.state.aY & ~this.state.S;
    this.state.aY = this.state.aY ^ this.state.aa;
    this.state.aY = this.state.g & this.state.aY;
    this.state.aY = this.state.aY ^ this.state.bo;
    this.state.aY = this.state.ai | this.state.aY;
    this.state.bo = this.state.aa & ~this.state.S;
    this.state.bo = this.state.ci ^ this.state.bo;
    this.state.bo = this.state.g & this.state.bo;
    this.state.bo = this.state.bo ^ this.state.bi;
    this.state.bo = this.state.ai | this.state.bo;
    // bi = C & ~aa is read by the bq and cd chains and by aO. Only after those reads is it rebuilt
    // as g & ~(((K & bi) ^ C) & S), so they must come first.
    this.state.bi = this.state.C & ~this.state.aa;
    this.state.bq = this.state.K & ~this.state.bi;
    this.state.bq = this.state.aa ^ this.state.bq;
    this.state.bq = this.state.S | this.state.bq;
    this.state.bq = this.state.cd ^ this.state.bq;
    this.state.bq = this.state.g & this.state.bq;
    this.state.cd = this.state.K & ~this.state.bi;
    this.state.cd = this.state.cd & ~this.state.S;
    this.state.aO = this.state.bi & ~this.state.S;
    this.state.bi = this.state.K & this.state.bi;
    this.state.bi = this.state.C ^ this.state.bi;
    this.state.bi = this.state.bi & this.state.S;
    this.state.bi = this.state.g & ~this.state.bi;
    this.state.aD = this.state.C & this.state.aa;
    this.state.bF = this.state.K & this.state.aD;
    this.state.bF = this.state.aa ^ this.state.bF;
    this.state.bF = this.state.bF & ~this.state.S;
    this.state.bF = this.state.bF ^ this.state.ci;
    this.state.bF = this.state.g & ~this.state.bF;
    this.state.aD = this.state.aD ^ this.state.K;
    this.state.aD = this.state.aD & this.state.S;
    this.state.aD = this.state.bt ^ this.state.aD;
    this.state.aD = this.state.g & this.state.aD;
    this.state.bt = this.state.C ^ this.state.aa;
    this.state.ci = this.state.K & ~this.state.bt;
    this.state.ci = this.state.bn ^ this.state.ci;
    this.state.aS = this.state.ci ^ this.state.aS;
    this.state.aD = this.state.aS ^ this.state.aD;
    this.state.aS = this.state.bt ^ this.state.K;
    this.state.ci = this.state.aS ^ this.state.S;
    this.state.bi = this.state.ci ^ this.state.bi;
    this.state.aY = this.state.bi ^ this.state.aY;
    // d absorbs aY, and bc, still H | P, is cleared where d is set. f then absorbs the XOR of the
    // cd, bF and bo chains.
    this.state.d = this.state.d ^ this.state.aY;
    this.state.bc = this.state.bc & ~this.state.d;
    this.state.aY = this.state.d & this.state.H;
    this.state.bz ^= this.state.bt;
    this.state.cd = this.state.bz ^ this.state.cd;
    this.state.bF = this.state.cd ^ this.state.bF;
    this.state.bo = this.state.bF ^ this.state.bo;
    this.state.f = this.state.bo ^ this.state.f;
    // With f updated, six helpers come from f and Z: bo = f ^ Z, bF = f | Z, cd and bz = f & ~Z,
    // bi = f & Z and ci = Z & ~f. None of them is reassigned before the R update, so the R block
    // below reads exactly these values.
    this.state.bo = this.state.f ^ this.state.Z;
    this.state.bF = this.state.f | this.state.Z;
    this.state.cd = this.state.bF & ~this.state.Z;
    this.state.bz = this.state.f & ~this.state.Z;
    this.state.bi = this.state.Z & this.state.f;
    this.state.ci = this.state.Z & ~this.state.bi;
    this.state.bn = this.state.K & this.state.bt;
    this.state.bn = this.state.bn ^ this.state.ax;
    this.state.aO = this.state.bn ^ this.state.aO;
    // XOR-ing aO into g & aO leaves aO & ~g. The result is widened by ai and mixed with aD before
    // x absorbs it.
    this.state.bn = this.state.g & this.state.aO;
    this.state.bn = this.state.bn ^ this.state.aO;
    this.state.bn = this.state.ai | this.state.bn;
    this.state.bn = this.state.aD ^ this.state.bn;
    this.state.x = this.state.x ^ this.state.bn;
    this.state.aB = this.state.aB & ~this.state.x;
    // K & ~bt XOR bt equals K | bt, because the two parts share no bits. Example: K = 1100 and bt
    // = 1010 give 0100 ^ 1010 = 1110.
    this.state.bn = this.state.K & ~this.state.bt;
    this.state.bn = this.state.bn ^ this.state.bt;
    this.state.bn = this.state.bn | this.state.S;
    this.state.bn = this.state.bn ^ this.state.aS;
    this.state.bq = this.state.bq ^ this.state.bn;
    this.state.bW = this.state.bW ^ this.state.bq;
    // r absorbs the bW chain here. The reads of r near the start of the pass saw its value from
    // before the call.
    this.state.r = this.state.r ^ this.state.bW;
    this.state.bx = this.state.L & ~this.state.bx;
    this.state.bx = this.state.bx ^ this.state.aE;
    this.state.bv = this.state.bx ^ this.state.bv;
    // e absorbs the bx chain built under ~L. The block that follows mixes the new e with A, Q, ag
    // and m. It also reads several fields that still hold their entry values, such as aX, cc, aZ,
    // aU, aW, bQ and bH.
    this.state.e = this.state.e ^ this.state.bv;
    this.state.bT = this.state.e | this.state.bT;
    this.state.bT = this.state.bX ^ this.state.bT;
    this.state.bT = this.state.m & ~this.state.bT;
    // bX = A & e, so e & ~bX equals e & ~A. Example: A = 1010 and e = 1100 give bX = 1000 and bv =
    // 0100.
    this.state.bX = this.state.A & this.state.e;
    this.state.bv = this.state.e & ~this.state.bX;
    this.state.bx = this.state.Q | this.state.bv;
    this.state.bx = this.state.bx ^ this.state.bX;
    this.state.aE = this.state.ag | this.state.bx;
    this.state.bW = this.state.ag | this.state.bv;
    this.state.av = this.state.av ^ this.state.bv;
    this.state.bv = this.state.bv ^ this.state.Q;
    this.state.bq = this.state.Q | this.state.bX;
    this.state.bq = this.state.bq ^ this.state.e;
    this.state.aV = this.state.aV ^ this.state.bX;
    this.state.aV = this.state.ag | this.state.aV;
    this.state.aV = this.state.aV ^ this.state.bq;
    // Q | bX XOR bX leaves Q & ~bX before ag widens it.
    this.state.bq = this.state.Q | this.state.bX;
    this.state.bq = this.state.bq ^ this.state.bX;
    this.state.bq = this.state.ag | this.state.bq;
    this.state.bn = this.state.Q | this.state.bX;
    // aS takes the bits of aX inside e, and aX later keeps only its bits outside e, so aS must
    // read aX before that narrowing. cc, aZ, aU and aW are likewise combined with e, by OR or
    // AND-NOT, before their other uses.
    this.state.aS = this.state.aX & this.state.e;
    this.state.aS = this.state.cc ^ this.state.aS;
    this.state.aS = this.state.m & ~this.state.aS;
    this.state.bt = this.state.e & ~this.state.Q;
    this.state.aD = this.state.ag | this.state.bt;
    this.state.aD = this.state.aD ^ this.state.bv;
    this.state.aX = this.state.aX & ~this.state.e;
    this.state.aX = this.state.aX ^ this.state.bH;
    this.state.bT = this.state.aX ^ this.state.bT;
    this.state.cc = this.state.e | this.state.cc;
    this.state.cc = this.state.bm ^ this.state.cc;
    this.state.bm = this.state.A & ~this.state.e;
    this.state.aZ = this.state.e | this.state.aZ;
    this.state.aZ = this.state.aZ ^ this.state.bQ;
    this.state.aS = this.state.aZ ^ this.state.aS;
    this.state.bE = this.state.bE & this.state.e;
    this.state.bE = this.state.bE ^ this.state.bH;
    // bH is read with its entry value in the aX and bE steps above and only now becomes A ^ e.
    this.state.bH = this.state.A ^ this.state.e;
    this.state.bn = this.state.bH ^ this.state.bn;
    this.state.bn = this.state.bn & ~this.state.ag;
    this.state.aZ = this.state.bH & ~this.state.Q;
    this.state.aX = this.state.Q | this.state.bH;
    this.state.aX = this.state.aX ^ this.state.bm;
    this.state.au = this.state.au ^ this.state.aX;
    this.state.aX = this.state.bH & ~this.state.Q;
    this.state.aX = this.state.aX ^ this.state.A;
    this.state.aU = this.state.aU & ~this.state.e;
    this.state.aU = this.state.aU ^ this.state.bQ;
    this.state.aU = this.state.aU & this.state.m;
    this.state.aU = this.state.cc ^ this.state.aU;
    this.state.cc = this.state.ag & ~this.state.aU;
    this.state.cc = this.state.bT ^ this.state.cc;
    // al absorbs cc here. The many reads of al above all saw its value from before the call.
    this.state.al = this.state.cc ^ this.state.al;
    this.state.aU = this.state.aU & ~this.state.ag;
    this.state.aU = this.state.bT ^ this.state.aU;
    // ab absorbs aU, and four products with D follow. aU and bT take ab | D, cc takes (ab | D) ^
    // D, which is ab & ~D, and bQ takes ab ^ D.
    this.state.ab = this.state.aU ^ this.state.ab;
    this.state.aU = this.state.ab | this.state.D;
    this.state.bT = this.state.ab | this.state.D;
    this.state.cc = this.state.ab | this.state.D;
    this.state.cc = this.state.cc ^ this.state.D;
    this.state.bQ = this.state.ab ^ this.state.D;
    this.state.aW = this.state.aW & ~this.state.e;
    this.state.aW = this.state.aW ^ this.state.cg;
    this.state.aW = this.state.aW & this.state.m;
    this.state.aW = this.state.bE ^ this.state.aW;
    this.state.bE = this.state.ag | this.state.aW;
    this.state.bE = this.state.bE ^ this.state.aS;
    // J absorbs bE. The J and d products below give bE = d & ~J, cg = d & J, aO and ch = J | d,
    // and aN = J ^ d. l is then combined with J & ~d, ~ch and ch.
    this.state.J = this.state.J ^ this.state.bE;
    this.state.bE = this.state.d & ~this.state.J;
    this.state.cg = this.state.d & ~this.state.bE;
    this.state.bm = this.state.J & this.state.d;
    this.state.bv = this.state.J & ~this.state.d;
    this.state.aO = this.state.d | this.state.bv;
    this.state.ax = this.state.l & this.state.bv;
    this.state.be = this.state.l & this.state.bv;
    this.state.aN = this.state.J ^ this.state.d;
    this.state.ch = this.state.J | this.state.d;
    this.state.aJ = this.state.l & ~this.state.ch;
    this.state.bw = this.state.l & ~this.state.ch;
    this.state.cf = this.state.ch & this.state.l;
    // aW and aS still hold the values formed before the J update. So bE and this X update combine
    // the same aS with two different forms of aW: ag | aW and aW & ag.
    this.state.aW = this.state.aW & this.state.ag;
    this.state.aW = this.state.aW ^ this.state.aS;
    this.state.X = this.state.X ^ this.state.aW;
    // aW is now reused for several short chains on e, A, Q and ag, which are absorbed into bq, bn
    // and aE or kept as the final aW value. The statement that rewrites bX to e | A splits the
    // block, so reads of bX above and below it see different values.
    this.state.aW = this.state.e & ~this.state.Q;
    this.state.aW = this.state.aW ^ this.state.bH;
    this.state.bq = this.state.bq ^ this.state.aW;
    this.state.aW = this.state.e & ~this.state.A;
    this.state.aS = this.state.aW & ~this.state.Q;
    this.state.aS = this.state.aS ^ this.state.bX;
    // aW & ~Q XOR aW leaves aW & Q, so bZ is e & ~A & Q before bn absorbs it.
    this.state.bZ = this.state.aW & ~this.state.Q;
    this.state.bZ = this.state.bZ ^ this.state.aW;
    this.state.bn = this.state.bn ^ this.state.bZ;
    this.state.aW = this.state.aW & ~this.state.Q;
    this.state.aW = this.state.aW ^ this.state.bH;
    this.state.aE = this.state.aE ^ this.state.aW;
    this.state.aW = this.state.e & ~this.state.Q;
    this.state.aW = this.state.aW ^ this.state.bX;
    this.state.aW = this.state.aW & ~this.state.ag;
    this.state.bX = this.state.e | this.state.A;
    this.state.aW = this.state.aW ^ this.state.bX;
    // bX is e | A, so bX & ~Q XOR bX leaves bX & Q. bt is read here with its earlier value e & ~Q,
    // before the following pair replaces it with Q & ~bX.
    this.state.bH = this.state.bX & ~this.state.Q;
    this.state.bH = this.state.bH ^ this.state.bX;
    this.state.bH = this.state.ag & this.state.bH;
    this.state.bH = this.state.bH ^ this.state.bt;
    this.state.bt = this.state.Q | this.state.bX;
    this.state.bt = this.state.bt ^ this.state.bX;
    this.state.bZ = this.state.ag | this.state.bt;
    this.state.bZ = this.state.bZ ^ this.state.bx;
    this.state.bW = this.state.bW ^ this.state.bt;
    this.state.bx = this.state.bt & this.state.ag;
    // bX is e | A, so bX & ~e equals A & ~e. aH, bx and bC all take this value in.
    this.state.bC = this.state.bX & ~this.state.e;
    this.state.aH = this.state.aH ^ this.state.bC;
    this.state.bx = this.state.bx ^ this.state.bC;
    this.state.bC = this.state.ag | this.state.bC;
    this.state.bC = this.state.bC ^ this.state.bt;
    this.state.aZ = this.state.aZ ^ this.state.bX;
    this.state.aZ = this.state.aZ | this.state.ag;
    this.state.aZ = this.state.aZ ^ this.state.av;
    // c absorbs the aw chain; its reads near the start of the pass saw the entry value. The block
    // that follows mixes the new c with O, y, G and k.
    this.state.aP = this.state.L & ~this.state.aP;
    this.state.aP = this.state.aP ^ this.state.aK;
    this.state.aw = this.state.aw ^ this.state.aP;
    this.state.c = this.state.c ^ this.state.aw;
    // A & ~c XOR c equals A | c, because the two parts share no bits. Example: A = 1100 and c =
    // 1010 give 0100 ^ 1010 = 1110.
    this.state.aw = this.state.A & ~this.state.c;
    this.state.aw = this.state.aw ^ this.state.c;
    this.state.aP = this.state.c & ~this.state.O;
    this.state.aK = this.state.c ^ this.state.O;
    this.state.av = this.state.c & ~this.state.y;
    this.state.bX = this.state.av & ~this.state.O;
    this.state.bs = this.state.av ^ this.state.bs;
    this.state.bs = this.state.G & ~this.state.bs;
    this.state.av = this.state.c & ~this.state.k;
    this.state.bt = this.state.c | this.state.O;
    this.state.bI = this.state.c & this.state.y;
    this.state.aL = this.state.bI & ~this.state.O;
    this.state.bX = this.state.bI ^ this.state.bX;
    this.state.bX = this.state.bX | this.state.G;
    this.state.bt = this.state.bI ^ this.state.bt;
    this.state.bt = this.state.G ^ this.state.bt;
    // bI is c & y, so c & ~bI equals c & ~y.
    this.state.bU = this.state.c & ~this.state.bI;
    this.state.bh = this.state.bU | this.state.O;
    this.state.bg = this.state.bh & ~this.state.G;
    this.state.bh = this.state.G | this.state.bh;
    this.state.aP = this.state.bU ^ this.state.aP;
    this.state.bd = this.state.bI & ~this.state.G;
    this.state.aA = this.state.c & ~this.state.G;
    // bk = y & ~c has no bits in common with c, so the XOR with c in the bB steps acts as OR.
    this.state.bk = this.state.y & ~this.state.c;
    this.state.bl = this.state.bk & ~this.state.O;
    this.state.bB = this.state.bk & ~this.state.O;
    this.state.bB = this.state.bB ^ this.state.c;
    this.state.bB = this.state.bB & this.state.G;
    this.state.bB = this.state.bB ^ this.state.bU;
    this.state.aR = this.state.aR ^ this.state.bk;
    this.state.aR = this.state.aR & ~this.state.G;
    // bk becomes y | c, is then widened by O and later by G. bl reads it before the O step, and bs
    // and bd read it after.
    this.state.bk = this.state.y | this.state.c;
    this.state.bl = this.state.bl ^ this.state.bk;
    this.state.aA = this.state.aA ^ this.state.bl;
    this.state.bl = this.state.bk | this.state.O;
    this.state.bl = this.state.bl ^ this.state.bI;
    this.state.bl = this.state.bl | this.state.G;
    this.state.bl = this.state.bl ^ this.state.bk;
    this.state.bk = this.state.bk | this.state.O;
    this.state.bs = this.state.bs ^ this.state.bk;
    this.state.bd = this.state.bd ^ this.state.bk;
    this.state.bk = this.state.bk | this.state.G;
    this.state.bI = this.state.c & ~this.state.O;
    this.state.ar = this.state.bI & ~this.state.G;
    this.state.ar = this.state.ar ^ this.state.aK;
    // aK is rewritten from c ^ O to y ^ c after ar has read it, and it is finally XORed with O for
    // bg.
    this.state.aK = this.state.y ^ this.state.c;
    this.state.as = this.state.O | this.state.aK;
    this.state.as = this.state.as | this.state.G;
    this.state.bP = this.state.aK | this.state.O;
    this.state.bP = this.state.bP ^ this.state.c;
    this.state.as = this.state.as ^ this.state.bP;
    this.state.n = this.state.n ^ this.state.aK;
    this.state.bk = this.state.bk ^ this.state.n;
    this.state.n = this.state.aK & ~this.state.O;
    this.state.n = this.state.n & this.state.G;
    this.state.n = this.state.n ^ this.state.bI;
    this.state.ap = this.state.ap ^ this.state.aK;
    this.state.aR = this.state.aR ^ this.state.ap;
    this.state.aL = this.state.aK ^ this.state.aL;
    this.state.bX = this.state.bX ^ this.state.aL;
    this.state.aK = this.state.aK ^ this.state.O;
    this.state.bg = this.state.bg ^ this.state.aK;
    this.state.bj = this.state.bj & ~this.state.L;
    this.state.bj = this.state.bj ^ this.state.bD;
    this.state.bA = this.state.bj & ~this.state.bA;
    this.state.bA = this.state.bA ^ this.state.bK;
    this.state.bK = this.state.ah & this.state.bA;
    this.state.bK = this.state.bK ^ this.state.s;
    this.state.I = this.state.I ^ this.state.bK;
    this.state.aZ = this.state.I | this.state.aZ;
    this.state.aZ = this.state.aZ ^ this.state.aH;
    this.state.bC = this.state.bC & ~this.state.I;
    this.state.bC = this.state.bC ^ this.state.bx;
    this.state.bC = this.state.Y & ~this.state.bC;
    // bx = A & I, so aH becomes A & I & ~k.
    this.state.bx = this.state.A & this.state.I;
    this.state.aH = this.state.bx & ~this.state.k;
    this.state.bK = this.state.I | this.state.c;
    this.state.bj = this.state.bK | this.state.k;
    // bK is I | c, so bK & ~c equals I & ~c. aK, aL and bD then all take A & ~(I & ~c), and only
    // bD is extended here with c and k.
    this.state.bD = this.state.bK & ~this.state.c;
    this.state.aK = this.state.A & ~this.state.bD;
    this.state.aL = this.state.A & ~this.state.bD;
    this.state.bD = this.state.A & ~this.state.bD;
    this.state.bD = this.state.bD ^ this.state.c;
    this.state.bD = this.state.bD & ~this.state.k;
    this.state.ap = this.state.A & ~this.state.bK;
    this.state.ap = this.state.k | this.state.ap;
    this.state.bI = this.state.c & this.state.I;
    this.state.aL = this.state.bI ^ this.state.aL;
    this.state.bP = this.state.aL & ~this.state.k;
    this.state.cb = this.state.c & ~this.state.bI;
    this.state.at = this.state.A & this.state.bI;
    this.state.at = this.state.at ^ this.state.bI;
    this.state.bj = this.state.at ^ this.state.bj;
    this.state.bW = this.state.bW & ~this.state.I;
    this.state.bW = this.state.bW ^ this.state.aD;
    this.state.bW = this.state.Y & ~this.state.bW;
    this.state.bW = this.state.bW ^ this.state.aZ;
    // V absorbs bW. bW is then reused as V & an, where an still holds F | ad.
    this.state.V = this.state.V ^ this.state.bW;
    this.state.bW = this.state.V & this.state.an;
    this.state.aX = this.state.aX & ~this.state.I;
    this.state.aX = this.state.aX ^ this.state.bH;
    this.state.aX = this.state.Y & ~this.state.aX;
    // bH becomes I & ~c, replacing the value that the aX chain just read.
    this.state.bH = this.state.I & ~this.state.c;
    this.state.aZ = this.state.A & this.state.bH;
    this.state.aZ = this.state.aZ ^ this.state.bI;
    this.state.aH = this.state.aZ ^ this.state.aH;
    this.state.aH = this.state.aI & this.state.aH;
    this.state.aH = this.state.bj ^ this.state.aH;
    this.state.aH = this.state.aH & ~this.state.bb;
    this.state.aZ = this.state.aI & this.state.aZ;
    this.state.bj = this.state.A & this.state.bH;
    this.state.bj = this.state.bK ^ this.state.bj;
    this.state.bj = this.state.bj | this.state.k;
    this.state.bj = this.state.aw ^ this.state.bj;
    this.state.bj = this.state.aI & ~this.state.bj;
    this.state.aS = this.state.I | this.state.aS;
    this.state.aS = this.state.bq ^ this.state.aS;
    this.state.aX = this.state.aS ^ this.state.aX;
    this.state.v = this.state.v ^ this.state.aX;
    // v absorbs aX. aS and aX then both take D & ~(f ^ v), and v & ~f XOR f gives v | f for bq.
    this.state.aX = this.state.f ^ this.state.v;
    this.state.aS = this.state.D & ~this.state.aX;
    this.state.aX = this.state.D & ~this.state.aX;
    this.state.bq = this.state.v & ~this.state.f;
    this.state.bq = this.state.bq ^ this.state.f;
    this.state.aw = this.state.A & ~this.state.I;
    this.state.aw = this.state.aw ^ this.state.bI;
    this.state.bP = this.state.aw ^ this.state.bP;
    this.state.bP = this.state.aI & ~this.state.bP;
    this.state.aw = this.state.A & ~this.state.I;
    this.state.aw = this.state.aw ^ this.state.c;
    this.state.aw = this.state.aw & ~this.state.k;
    this.state.aw = this.state.aw ^ this.state.aL;
    this.state.aw = this.state.aI & this.state.aw;
    this.state.aL = this.state.c & ~this.state.I;
    this.state.bI = this.state.A & this.state.aL;
    this.state.bI = this.state.bI ^ this.state.I;
    this.state.bI = this.state.bI | this.state.k;
    this.state.bK = this.state.aL ^ this.state.A;
    this.state.aD = this.state.k & this.state.bK;
    this.state.aD = this.state.aD ^ this.state.bx;
    this.state.aD = this.state.aI & this.state.aD;
    this.state.bx = this.state.bK & ~this.state.k;
    this.state.av = this.state.av ^ this.state.bK;
    this.state.aw = this.state.aw ^ this.state.av;
    this.state.aw = this.state.aw & ~this.state.bb;
    this.state.aL = this.state.A & this.state.aL;
    this.state.bI = this.state.bI ^ this.state.aL;
    this.state.bI = this.state.aI & this.state.bI;
    // aL = I ^ c is kept from here to the final statements, where A & aL is XORed with cb. In
    // between it feeds av, bx, aK and ap.
    this.state.aL = this.state.I ^ this.state.c;
    this.state.av = this.state.A & ~this.state.aL;
    this.state.av = this.state.av ^ this.state.bH;
    this.state.av = this.state.k & this.state.av;
    this.state.av = this.state.av ^ this.state.at;
    this.state.av = this.state.aI & ~this.state.av;
    this.state.bx = this.state.bx ^ this.state.aL;
    this.state.aD = this.state.aD ^ this.state.bx;
    this.state.aD = this.state.aD | this.state.bb;
    this.state.bx = this.state.aL ^ this.state.k;
    this.state.bP = this.state.bP ^ this.state.bx;
    this.state.aw = this.state.aw ^ this.state.bP;
    // N absorbs aw; its reads near the start of the pass saw the entry value. The block that
    // follows combines the new N with F, V, al, aj and x, and with the F and ad helpers formed
    // above.
    this.state.N = this.state.N ^ this.state.aw;
    this.state.aw = this.state.N | this.state.F;
    this.state.aw = this.state.aw & ~this.state.V;
    this.state.bP = this.state.F & ~this.state.N;
    this.state.bW = this.state.bW ^ this.state.bP;
    this.state.bW = this.state.al & ~this.state.bW;
    this.state.bP = this.state.N | this.state.F;
    this.state.bP = this.state.bP ^ this.state.an;
    this.state.bx = this.state.bP & this.state.V;
    this.state.bP = this.state.bP & this.state.V;
    this.state.at = this.state.N | this.state.F;
    this.state.at = this.state.at ^ this.state.bV;
    this.state.bH = this.state.V & ~this.state.at;
    this.state.bG = this.state.N | this.state.bG;
    this.state.bG = this.state.F ^ this.state.bG;
    // aj & ~N XOR aj leaves aj & N, and ce and aQ both start from it.
    this.state.by = this.state.aj & ~this.state.N;
    this.state.by = this.state.by ^ this.state.aj;
    this.state.ce = this.state.by & ~this.state.F;
    this.state.aQ = this.state.by & ~this.state.x;
    this.state.aq = this.state.an & ~this.state.N;
    this.state.aq = this.state.aq ^ this.state.aT;
    this.state.bP = this.state.aq ^ this.state.bP;
    this.state.bP = this.state.al & ~this.state.bP;
    // (N | aj) ^ aj leaves N & ~aj, and ay and aq both take its bits inside F.
    this.state.aq = this.state.N | this.state.aj;
    this.state.aq = this.state.aj ^ this.state.aq;
    this.state.ay = this.state.aq & this.state.F;
    this.state.aq = this.state.aq & this.state.F;
    this.state.am = this.state.bL | this.state.N;
    this.state.aC = this.state.V | this.state.am;
    this.state.aC = this.state.aC ^ this.state.at;
    this.state.bW = this.state.aC ^ this.state.bW;
    this.state.bx = this.state.bx ^ this.state.am;
    this.state.bx = this.state.al & ~this.state.bx;
    this.state.bL = this.state.N | this.state.bL;
    this.state.bL = this.state.an ^ this.state.bL;
    this.state.bH = this.state.bH ^ this.state.bL;
    this.state.am = this.state.F & ~this.state.N;
    this.state.am = this.state.am ^ this.state.bM;
    this.state.am = this.state.am & ~this.state.V;
    this.state.am = this.state.am ^ this.state.bL;
    this.state.am = this.state.al & this.state.am;
    this.state.aC = this.state.az & ~this.state.N;
    this.state.aC = this.state.ad ^ this.state.aC;
    this.state.aw = this.state.aC ^ this.state.aw;
    this.state.bP = this.state.aw ^ this.state.bP;
    this.state.aw = this.state.az & ~this.state.N;
    this.state.at = this.state.N | this.state.aj;
    this.state.at = this.state.F & ~this.state.at;
    this.state.at = this.state.x | this.state.at;
    this.state.bu = this.state.an | this.state.N;
    this.state.ae = this.state.aT | this.state.N;
    this.state.ae = this.state.ae ^ this.state.bV;
    this.state.ae = this.state.V & ~this.state.ae;
    this.state.ae = this.state.ae ^ this.state.bu;
    this.state.am = this.state.am ^ this.state.ae;
    this.state.an = this.state.an ^ this.state.N;
    this.state.an = this.state.an & this.state.V;
    // ae = (aT | N) ^ aT, which is N & ~aT, with aT still holding F & ~ad.
    this.state.ae = this.state.aT | this.state.N;
    this.state.ae = this.state.ae ^ this.state.aT;
    this.state.an = this.state.an ^ this.state.ae;
    this.state.an = this.state.al & this.state.an;
    this.state.bu = this.state.ae & ~this.state.V;
    this.state.bu = this.state.bu ^ this.state.bL;
    this.state.bx = this.state.bu ^ this.state.bx;
    this.state.az = this.state.az & ~this.state.N;
    this.state.az = this.state.bV ^ this.state.az;
    this.state.bV = this.state.V & ~this.state.az;
    this.state.bV = this.state.bV ^ this.state.bG;
    this.state.bG = this.state.N | this.state.ad;
    this.state.bG = this.state.V & ~this.state.bG;
    this.state.bG = this.state.bG ^ this.state.aC;
    this.state.an = this.state.bG ^ this.state.an;
    this.state.bG = this.state.N | this.state.aj;
    this.state.aC = this.state.V & ~this.state.N;
    this.state.aC = this.state.aC ^ this.state.aw;
    this.state.aC = this.state.al & ~this.state.aC;
    this.state.aC = this.state.bV ^ this.state.aC;
    this.state.bV = this.state.aj ^ this.state.N;
    this.state.ce = this.state.ce ^ this.state.bV;
    this.state.ce = this.state.x | this.state.ce;
    // aT is updated in place only after both ae steps have read its F & ~ad value.
    this.state.aT ^= this.state.N;
    this.state.aT = this.state.aT & this.state.V;
    this.state.aT = this.state.ae ^ this.state.aT;
    this.state.aT = this.state.al & ~this.state.aT;
    this.state.aT = this.state.bH ^ this.state.aT;
    this.state.bH = this.state.bM ^ this.state.N;
    this.state.bH = this.state.V & ~this.state.bH;
    this.state.bH = this.state.bH ^ this.state.az;
    this.state.bH = this.state.al & this.state.bH;
    this.state.bM = this.state.bM & ~this.state.N;
    this.state.bM = this.state.F ^ this.state.bM;
    this.state.bM = this.state.V & ~this.state.bM;
    this.state.bH = this.state.bM ^ this.state.bH;
    this.state.bM = this.state.aj & ~this.state.N;
    this.state.bM = this.state.F | this.state.bM;
    this.state.bM = this.state.bM ^ this.state.bV;
    this.state.bM = this.state.x | this.state.bM;
    // aK, still A & ~(I & ~c), absorbs aL = I ^ c. The chain through ap, bj, bI and aD then feeds
    // R.
    this.state.aK ^= this.state.aL;
    this.state.ap = this.state.aK ^ this.state.ap;
    this.state.bj = this.state.ap ^ this.state.bj;
    this.state.ap = this.state.k & this.state.aL;
    this.state.ap = this.state.bK ^ this.state.ap;
    this.state.bI = this.state.ap ^ this.state.bI;
    this.state.aD = this.state.bI ^ this.state.aD;
    // R absorbs aD. The R block below uses br and the f and Z helpers as masks, combines them with
    // J and B, and produces the values that U, g and u absorb.
    this.state.R = this.state.R ^ this.state.aD;
    // bF & ~R is (f | Z) & ~R. XOR with cd, which is f & ~Z, gives bI, and ap keeps the bits of bI
    // inside br.
    this.state.aD = this.state.bF & ~this.state.R;
    this.state.bI = this.state.bF & ~this.state.R;
    this.state.bI = this.state.bI ^ this.state.cd;
    this.state.ap = this.state.br & this.state.bI;
    this.state.bK = this.state.bi & ~this.state.R;
    this.state.bK = this.state.br & this.state.bK;
    this.state.aK = this.state.bz & ~this.state.R;
    this.state.aK = this.state.aK ^ this.state.ci;
    this.state.aK = this.state.J & ~this.state.aK;
    this.state.az = this.state.R | this.state.f;
    this.state.az = this.state.az ^ this.state.Z;
    this.state.az = this.state.br & this.state.az;
    this.state.ae = this.state.f & ~this.state.R;
    this.state.ae = this.state.ae ^ this.state.Z;
    this.state.aw = this.state.f & ~this.state.R;
    this.state.aw = this.state.aw ^ this.state.bF;
    this.state.aw = this.state.br & this.state.aw;
    this.state.bu = this.state.f & ~this.state.R;
    this.state.bu = this.state.bu ^ this.state.cd;
    this.state.aw = this.state.bu ^ this.state.aw;
    this.state.aw = this.state.J & ~this.state.aw;
    // bu = R | bi holds the bits of R together with those of f & Z.
    this.state.bu = this.state.R | this.state.bi;
    this.state.bL = this.state.br & ~this.state.bu;
    this.state.ba = this.state.bz ^ this.state.R;
    this.state.bK = this.state.ba ^ this.state.bK;
    this.state.ba = this.state.bF & ~this.state.R;
    this.state.ba = this.state.ba ^ this.state.f;
    this.state.ba = this.state.ba | this.state.br;
    this.state.ba = this.state.ba ^ this.state.ae;
    this.state.bJ = this.state.bo ^ this.state.R;
    this.state.bJ = this.state.bJ & this.state.br;
    this.state.bJ = this.state.bJ ^ this.state.aD;
    this.state.bJ = this.state.J & ~this.state.bJ;
    this.state.bJ = this.state.bJ ^ this.state.ba;
    this.state.ba = this.state.R | this.state.bo;
    this.state.ba = this.state.ba & this.state.br;
    this.state.ba = this.state.ba ^ this.state.bI;
    this.state.aK = this.state.aK ^ this.state.ba;
    this.state.ba = this.state.f & ~this.state.R;
    this.state.ba = this.state.ba ^ this.state.bo;
    this.state.ba = this.state.br & ~this.state.ba;
    this.state.bz = this.state.bz & ~this.state.R;
    this.state.bz = this.state.bz ^ this.state.bF;
    this.state.bF = this.state.R | this.state.f;
    this.state.bF = this.state.bF ^ this.state.bi;
    this.state.bF = this.state.bF | this.state.br;
    this.state.bF = this.state.bF ^ this.state.bu;
    this.state.bF = this.state.J & this.state.bF;
    this.state.bF = this.state.bF ^ this.state.bK;
    this.state.bF = this.state.B & ~this.state.bF;
    this.state.cd = this.state.R | this.state.cd;
    this.state.cd = this.state.cd ^ this.state.bi;
    this.state.ap = this.state.cd ^ this.state.ap;
    this.state.cd = this.state.ci ^ this.state.R;
    this.state.bK = this.state.br & this.state.cd;
    this.state.bK = this.state.bK ^ this.state.ae;
    this.state.ae = this.state.cd ^ this.state.br;
    this.state.aw = this.state.ae ^ this.state.aw;
    this.state.bF = this.state.aw ^ this.state.bF;
    this.state.bF = this.state.bF ^ this.state.aI;
    this.state.cd = this.state.br & ~this.state.cd;
    this.state.cd = this.state.cd ^ this.state.bz;
    this.state.cd = this.state.J & this.state.cd;
    this.state.cd = this.state.cd ^ this.state.ci;
    this.state.cd = this.state.B & ~this.state.cd;
    // f & ~R XOR f leaves f & R. Example: f = 1100 and R = 1010 give 0100 ^ 1100 = 1000.
    this.state.ci = this.state.f & ~this.state.R;
    this.state.ci = this.state.ci ^ this.state.f;
    this.state.ba = this.state.ci ^ this.state.ba;
    this.state.ba = this.state.J & ~this.state.ba;
    this.state.ba = this.state.ba ^ this.state.ap;
    this.state.cd = this.state.cd ^ this.state.ba;
    // U absorbs cd here. Its earlier reads in this pass used the entry value.
    this.state.U = this.state.cd ^ this.state.U;
    this.state.cd = this.state.R | this.state.Z;
    this.state.cd = this.state.cd ^ this.state.bi;
    this.state.az = this.state.cd ^ this.state.az;
    this.state.az = this.state.J & ~this.state.az;
    this.state.az ^= this.state.bK;
    this.state.az = this.state.az & this.state.B;
    this.state.az = this.state.az ^ this.state.bJ;
    // g absorbs az. The many earlier reads of g in the ai and aa blocks all saw its value from
    // before the call.
    this.state.g = this.state.g ^ this.state.az;
    this.state.az = this.state.R | this.state.f;
    this.state.bL = this.state.az ^ this.state.bL;
    // bo still holds f ^ Z. It is cleared where R is set, masked by J, XORed with bL, masked by B
    // and mixed with aK before u absorbs it.
    this.state.bo = this.state.bo & ~this.state.R;
    this.state.bo = this.state.J & this.state.bo;
    this.state.bo = this.state.bo ^ this.state.bL;
    this.state.bo = this.state.B & this.state.bo;
    this.state.bo = this.state.bo ^ this.state.aK;
    this.state.u = this.state.u ^ this.state.bo;
    // aL still holds I ^ c and cb still holds c & ~I. So aL becomes (A & (I ^ c)) ^ (c & ~I)
    // before it joins aZ, bb and bj in the T update.
    this.state.aL = this.state.A & this.state.aL;
    this.state.aL = this.state.aL ^ this.state.cb;
    this.state.aZ = this.state.aL ^ this.state.aZ;
    this.state.aZ = this.state.bb | this.state.aZ;
    this.state.aZ = this.state.aZ ^ this.state.bj;
    this.state.T = this.state.T ^ this.state.aZ;
    // With T updated, the pass ends by leaving four combinations of T, D and ab in the state: aZ =
    // T | D, bj = (ab | T) & ~D, aL = ab & ~T and cb = T & ~ab. Example: ab = 1100, T = 1010 and D
    // = 0110 give aZ = 1110, bj = 1000, aL = 0100 and cb = 0010.
    this.state.aZ = this.state.T | this.state.D;
    this.state.bj = this.state.ab | this.state.aZ;
    this.state.bj = this.state.bj ^ this.state.D;
    this.state.aL = this.state.ab | this.state.T;
    this.state.aL = this.state.aL ^ this.state.T;
    this.state.cb = this.state.T & ~this.state.ab;
  }
}
