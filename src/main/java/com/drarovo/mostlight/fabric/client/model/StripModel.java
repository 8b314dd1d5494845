package com.drarovo.mostlight.fabric.client.model;

import com.mojang.math.Transformation;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LightStripBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.model.loading.v1.wrapper.WrapperUnbakedModel;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.client.renderer.v1.model.FabricBlockStateModel;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvedModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.joml.Vector3fc;

/// The model of a light strip under Fabric.
///
/// Each segment reuses a baked template chunk (per variant, lit state, slot and level pair),
/// rotated into the frame of the strip. Built segments are cached per segment and lit state.
final class StripModel extends WrapperUnbakedModel {
/// Node levels: every segment has one of them as an end.
private static final int[] NODES = {3, 4, 5};
/// The other levels a segment can reach from a node.
private static final int[] ENDS = {0, 1, 2, 6, 7, 8};
/// Offset between two slots along z.
private static final float SLOT_STEP = 0.40625F;
/// Highest level index.
private static final int LAST_END = 8;
private final String lamp;
private final List<String> variants;
/// Computed once per baker: the baked segment templates.
private final ModelBaker.SharedOperationKey<Templates> templatesKey = this::bakeTemplates;
StripModel(UnbakedModel root, String lamp, List<String> variants) {
super(root);
this.lamp = lamp;
this.variants = variants;
}
String lamp() {
return this.lamp;
}
/// Parent: the lit lamp model.
@Override
public Identifier parent() {
return block(this.lamp + "_on");
}
private static Identifier block(String path) {
return Identifier.fromNamespaceAndPath("mostlight", "block/" + path);
}
/**
 * The variant is appended right after the end level with no separator, and the lit model adds
 * `_on`; for example lamp `x`, slot 0, levels 3 and 6, lit gives `block/x_seg/0_3_6` plus the
 * variant plus `_on`.
 */
private Identifier segment(int slot, int i, int j, String variant, boolean lit) {
return block(this.lamp + "_seg/" + slot + "_" + i + "_" + j + variant + (lit ? "_on" : ""));
}
/// Each pair of levels, a single time, lower level first.
private static void pairs(PairVisitor visitor) {
for (int node : NODES) {
for (int end : ENDS) {
if (end < node) {
visitor.visit(end, node);
} else {
visitor.visit(node, end);
}
}
}
}
/// The segment models of every variant, unlit and lit (`_on`).
List<Identifier> segments() {
// Only slot 0 models are listed, because other slots reuse them with an offset. Size is variants ×
// 2 lit states × 18 pairs.
List<Identifier> out = new ArrayList<>();
for (String variant : this.variants) {
for (boolean lit : new boolean[]{false, true}) {
pairs((i, j) -> out.add(segment(0, i, j, variant, lit)));
}
}
return out;
}
@FunctionalInterface
private interface PairVisitor {
void visit(int i, int j);
}
/// Baked segment templates:
/// [variant (0 straight, 1 sag)][lit][slot][start level][end level].
record Templates(List<BakedQuad>[][][][][] quads, boolean sagVariants) {}
Templates templates(ModelBaker baker) {
return baker.compute(this.templatesKey);
}
private Templates bakeTemplates(ModelBaker baker) {
@SuppressWarnings({"unchecked", "rawtypes"})
List<BakedQuad>[][][][][] templates = new List[2][2][3][9][9];
for (int v = 0; v < this.variants.size(); v++) {
for (int l = 0; l < 2; l++) {
for (int slot = 0; slot < 3; slot++) {
final int vv = v;
final int ll = l;
final int s = slot;
// Slot s shifts the slot 0 model by s × 0.40625 along z; slot 2 sits at 0.8125.
ModelState shift = new ModelState() {
final Transformation offset =
new Transformation(new Vector3f(0, 0, s * SLOT_STEP), null, null, null);
@Override
public Transformation transformation() {
return this.offset;
}
};
pairs((i, j) -> {
ResolvedModel model = baker.getModel(segment(0, i, j, StripModel.this.variants.get(vv), ll == 1));
// Only quads with a null cull face are taken, so no template quad is culled against a neighbour.
templates[vv][ll][s][i][j] = model.bakeTopGeometry(model.getTopTextureSlots(), baker, shift)
.getQuads(null);
});
}
}
}
// With one variant the sag index shares the straight arrays, so index 1 never reads nulls.
if (this.variants.size() == 1) {
templates[1] = templates[0];
}
return new Templates(templates, this.variants.size() > 1);
}
/// Baked model of a strip: the wrapped model for parts and particles, the segments emitted per block.
static final class Baked implements BlockStateModel, FabricBlockStateModel {
/// The wrapped model: parts and particle material.
private final BlockStateModel fallback;
private final Templates templates;
private final int materialFlags;
/// Built segments, keyed by segment and lit state.
private final Map<Long, List<BakedQuad>> cache = new ConcurrentHashMap<>();
Baked(BlockStateModel fallback, Templates templates) {
this.fallback = fallback;
this.templates = templates;
// Flags of every template are merged up front, since they are reported before any segment is
// built.
int flags = fallback.materialFlags();
for (List<BakedQuad>[][][][] variant : templates.quads()) {
for (List<BakedQuad>[][][] lit : variant) {
for (List<BakedQuad>[][] slot : lit) {
for (List<BakedQuad>[] row : slot) {
for (List<BakedQuad> quads : row) {
if (quads != null) {
for (BakedQuad quad : quads) {
flags |= quad.materialInfo().flags();
}
}
}
}
}
}
}
this.materialFlags = flags;
}
@Override
public void collectParts(RandomSource random, List<BlockStateModelPart> output) {
this.fallback.collectParts(random, output);
}
@Override
public Material.Baked particleMaterial() {
return this.fallback.particleMaterial();
}
@Override
public int materialFlags() {
return this.materialFlags;
}
@Override
public Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random) {
return null;
}
@Override
public void emitQuads(QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos, BlockState state,
RandomSource random, Predicate<Direction> cullTest) {
// Other blocks using this model get no segment quads.
if (!(state.getBlock() instanceof LightStripBlock)) {
return;
}
// Layout from the block entity render data, or the default layout
int layout = level.getBlockEntityRenderData(pos) instanceof Integer stored ? stored : LightStripBlock.DEFAULT_LAYOUT;
boolean lit = LampBlock.isLit(state);
for (int seg : LightStripBlock.segments(level, pos, state, layout)) {
for (BakedQuad quad : segmentQuads(seg, lit ? 1 : 0)) {
emitter.fromBakedQuad(quad);
// Ambient occlusion is turned off for every segment quad.
emitter.ambientOcclusion(TriState.FALSE);
emitter.emit();
}
}
}
/// The quads of a segment, built once then served from the cache.
private List<BakedQuad> segmentQuads(int seg, int lit) {
// Seg shifted one bit into a long, plus the lit bit, keeps every seg value distinct; seg 5 lit
// gives 11.
long key = (long) seg << 1 | lit;
List<BakedQuad> quads = this.cache.get(key);
// A plain get serves cache hits without going through computeIfAbsent.
return quads != null ? quads : this.cache.computeIfAbsent(key, k -> buildQuads(seg, lit));
}
private List<BakedQuad> buildQuads(int seg, int lit) {
Direction face = LightStripBlock.segmentSide(seg);
Direction.Axis axis = LightStripBlock.segmentAxis(seg);
Direction.Axis slotAxis = LightStripBlock.slotAxis(face, axis);
// n points opposite the segment side, and becomes the template's +y.
int[] n = vec(face.getOpposite().getUnitVec3i());
int[] w = unit(slotAxis);
int[] a = unit(axis);
// a × n lies along the slot axis and equals w or -w. When it is -w, negating a makes (-a) × n = w,
// so the frame is again a rotation.
int[] w2 = cross(a, n);
// A mirrored frame can't be reached by rotation: the strip axis is inverted instead,
// and the levels are mirrored with it.
boolean flipped = w2[0] != w[0] || w2[1] != w[1] || w2[2] != w[2];
int[] u = flipped ? new int[]{-a[0], -a[1], -a[2]} : a;
int from = LightStripBlock.segmentFrom(seg);
int to = LightStripBlock.segmentTo(seg);
// Mirroring swaps the ends and maps level k to 8 - k, keeping the lower level first: from 3 to 6
// becomes 2 to 5. Nodes stay nodes.
int i = flipped ? LAST_END - to : from;
int j = flipped ? LAST_END - from : to;
// The sag variant is used only on a horizontal side with a horizontal strip axis.
int variant =
this.templates.sagVariants() && face.getAxis().isHorizontal() && axis != Direction.Axis.Y ? 1 : 0;
List<BakedQuad> template = this.templates.quads()[variant][lit][LightStripBlock.segmentSlot(seg)][i][j];
// A pair without a template yields no quads, and that empty list is cached.
if (template == null) {
return List.of();
}
List<BakedQuad> out = new ArrayList<>(template.size());
for (BakedQuad quad : template) {
out.add(transform(quad, u, n, w));
}
// The cached list is unmodifiable, because it is shared by every later lookup.
return List.copyOf(out);
}
private static int[] vec(Vec3i v) {
return new int[]{v.getX(), v.getY(), v.getZ()};
}
private static int[] unit(Direction.Axis axis) {
int[] v = new int[3];
// This relies on the axis order X, Y, Z matching the vector indices 0, 1, 2.
v[axis.ordinal()] = 1;
return v;
}
private static int[] cross(int[] a, int[] b) {
return new int[]{
a[1] * b[2] - a[2] * b[1],
a[2] * b[0] - a[0] * b[2],
a[0] * b[1] - a[1] * b[0]
};
}
/// Rotation centered on the mid-block: +x becomes `u`, +y becomes `n`, +z becomes `w`.
private static Vector3fc rotate(Vector3fc p, int[] u, int[] n, int[] w) {
// Positions are in block units, so the rotation turns around 0.5, 0.5, 0.5.
float x = p.x() - 0.5F;
float y = p.y() - 0.5F;
float z = p.z() - 0.5F;
return new Vector3f(
u[0] * x + n[0] * y + w[0] * z + 0.5F,
u[1] * x + n[1] * y + w[1] * z + 0.5F,
u[2] * x + n[2] * y + w[2] * z + 0.5F);
}
private static BakedQuad transform(BakedQuad quad, int[] u, int[] n, int[] w) {
// The face direction is turned by the same matrix. Since the result is an exact unit vector, the
// nearest direction is the rotated one.
int[] d = vec(quad.direction().getUnitVec3i());
Direction dir = Direction.getApproximateNearest(
u[0] * d[0] + n[0] * d[1] + w[0] * d[2],
u[1] * d[0] + n[1] * d[1] + w[1] * d[2],
u[2] * d[0] + n[2] * d[1] + w[2] * d[2]);
// Only positions and direction change; UVs and material info are kept as baked.
return new BakedQuad(
rotate(quad.position0(), u, n, w),
rotate(quad.position1(), u, n, w),
rotate(quad.position2(), u, n, w),
rotate(quad.position3(), u, n, w),
quad.packedUV0(), quad.packedUV1(), quad.packedUV2(), quad.packedUV3(),
dir, quad.materialInfo());
}
}
}
