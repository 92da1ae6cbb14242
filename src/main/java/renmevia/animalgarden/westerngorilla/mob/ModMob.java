/*
 * Defines a tameable, neutral animal whose per-tick logic sits in aiStep. Shared steps run on both
 * sides, then the server updates anger and runs behaviorOnServerSide while the client plays the
 * sitting and idle face animations. State both sides need (behavior type, gender, fur color, anger
 * end time, fed and sleep flags) lives in synched entity data. Server actions reach client
 * animations through broadcastEntityEvent codes that handleEntityEvent decodes. Untamed gender-0
 * adults watch nearby moving entities and attack one that keeps moving long enough, while adults
 * also grab dropped food or tagged items and eat them to heal; setStats re-derives attributes from
 * age and gender whenever spawn, taming, aging or loading changes them.
 */
package renmevia.animalgarden.westerngorilla.mob;

import renmevia.animalgarden.westerngorilla.config.ModConfigs;
import renmevia.animalgarden.westerngorilla.mob.controls.ModBodyRotationControl;
import renmevia.animalgarden.westerngorilla.mob.goals.ModBreedGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModFollowMaleGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModFollowParentGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModLeapAtTargetGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModMeleeAttackGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModNearestAttackableTargetGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModOwnerHurtByTargetGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModOwnerHurtTargetGoal;
import renmevia.animalgarden.westerngorilla.mob.goals.ModWaterAvoidingRandomStrollGoal;
import renmevia.animalgarden.westerngorilla.setup.Registrations;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Implements NeutralMob, so the anger target and the anger end time are held by the field and the
 * synched value below.
 */
public class ModMob extends TamableAnimal implements NeutralMob {
   
    /**
     * Reach handed to getAttackBoundingBox: sqrt(2.04) - 0.6 is about 1.428 - 0.6, or 0.828
     * blocks, before the extra 0.5 widenings added by getAttackBoundingBox and its callers.
     */
    private static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F) - 0.6F;
    /**
     * Filter for the item scan in aiStep; it admits only living item entities that have a stack,
     * and the food or tag check comes later.
     */
    public static final Predicate<ItemEntity> ALLOWED_ENTITIES = (entity) -> {
        return entity.isAlive() && entity instanceof ItemEntity && entity.getItem() != null;
    };
    public static final double FOLLOW_LEADER_START_DISTANCE = 30.0D;
    /**
     * Synched flag, saved as CanSleep, that defaults to true.
     */
    private static final EntityDataAccessor<Boolean> CAN_SLEEP = SynchedEntityData.defineId(ModMob.class, EntityDataSerializers.BOOLEAN);
    /**
     * Set whenever a player feeds the mob or takes its held item; once true it keeps the mob from
     * despawning, as the persistence methods show.
     */
    private static final EntityDataAccessor<Boolean> WAS_FEED = SynchedEntityData.defineId(ModMob.class, EntityDataSerializers.BOOLEAN);
    /**
     * Backs the value NeutralMob reads as the anger end time; defaults to -1.
     */
    private static final EntityDataAccessor<Long> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(ModMob.class, EntityDataSerializers.LONG);
    /**
     * Entity the mob stays angry at; saved and loaded through the NeutralMob save helpers.
     */
    @Nullable
    private EntityReference<LivingEntity> persistentAngerTarget;
    /**
     * Behavior 0 is the normal state and 4 is sitting, which drives the sit animations and healing
     * and stops item seeking; 6 is set when a tamed sitting mob is hurt and by event 14.
     */
    private static final EntityDataAccessor<Integer> BEHAVIOR = SynchedEntityData.defineId(ModMob.class, EntityDataSerializers.INT);
    /**
     * Fur variant, rolled from 0 to 4 at spawn and at breeding.
     */
    private static final EntityDataAccessor<Integer> FUR_COLOR = SynchedEntityData.defineId(ModMob.class, EntityDataSerializers.INT);
    /**
     * Gender is 0 or 1. Gender 0 is rolled one time in five, gets the stronger adult stats,
     * chest-pumps more often and is the only one that picks fights.
     */
    private static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.defineId(ModMob.class, EntityDataSerializers.INT);
    
    /**
     * Sampled by startPersistentAngerTimer; 20 to 39 seconds becomes 400 to 780 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
    /**
     * Client-side animation clocks. Each one is started at the current tickCount and tested with
     * animationEnded, which reads its elapsed time as seconds.
     */
    public ModAnimationState wink = new ModAnimationState();
    public ModAnimationState eyeLookLeft = new ModAnimationState();
    public ModAnimationState eyeLookRight = new ModAnimationState();
    public ModAnimationState eyeLookUp = new ModAnimationState();
    public ModAnimationState eyeLookDown = new ModAnimationState();
    public ModAnimationState eyeBrow1 = new ModAnimationState();
    public ModAnimationState eyeBrow2 = new ModAnimationState();
    public ModAnimationState eyeBrowUp = new ModAnimationState();
    public ModAnimationState eyeBrowDown = new ModAnimationState();
    public ModAnimationState breathing = new ModAnimationState();
    public ModAnimationState sniffing = new ModAnimationState();
    public ModAnimationState eat = new ModAnimationState();
    public ModAnimationState makeSound1 = new ModAnimationState();
    public ModAnimationState headLookLeft = new ModAnimationState();
    public ModAnimationState headLookRight = new ModAnimationState();
    public ModAnimationState headLookUp = new ModAnimationState();
    public ModAnimationState headLookDown = new ModAnimationState();
    public ModAnimationState headTiltLeft = new ModAnimationState();
    public ModAnimationState headTiltRight = new ModAnimationState();
    public ModAnimationState bite = new ModAnimationState();
    public ModAnimationState punch = new ModAnimationState();
    public ModAnimationState fromNormalToSitting = new ModAnimationState();    
    public ModAnimationState sittingLoop = new ModAnimationState();
    public ModAnimationState fromSittingToNormal = new ModAnimationState();
    public ModAnimationState chestPump = new ModAnimationState();

    /**
     * Dropped item the mob is heading for. aiStep chooses it every 200 ticks and clears it once it
     * is picked up or gone, or when the hand is already full.
     */
    public ItemEntity itemEntityTarget = null;
    public BlockPos wanderAroundBlockPosWhenTamedAndPlayerIsNotNear;
    
    /**
     * Ticks before another random idle sound may play; it is set to 200 to 580 after each one.
     */
    private int lastIdleSoundTick;
    /**
     * Ticks before the next leap at an item; it is set to 100 after each leap.
     */
    public int leapCooldown;
    /**
     * Home position, saved as HomePos and read back as null when the key is missing.
     */
    public BlockPos home;
    
    public float climbingXRotation;
    /**
     * Entity watched as a possible victim before it becomes the real target; the scan in
     * behaviorOnServerSide fills it.
     */
    public LivingEntity futureTarget;
    /**
     * Ticks in which futureTarget was seen moving; a count above 100 starts the attack.
     */
    private int provokedTick;
    /**
     * While above zero, it blocks the approach toward a futureTarget that has not yet provoked the
     * mob; it is set to 200 when the mob is already close.
     */
    private int noActionTick;
    /**
     * Ticks before another block may be thrown; it is set to 100 after each throw.
     */
    private int blockThrowingCooldown;
    /**
     * Counts down from 60 while the mob eats; at zero the held item is removed.
     */
    private int eatTick;
    
    /**
     * Base for randomItemTick, which is drawn from [maxNextInt, 2*maxNextInt); with 6000 that
     * gives 6000 to 11999 ticks.
     */
    public static int maxNextInt = 6000;
    public int randomItemTick = random.nextInt(maxNextInt) + maxNextInt;
    /**
     * Ticks before the next melee hit from behaviorOnServerSide. It is set to 20 after each hit
     * and checked by canPerformAttack.
     */
    private int attackCooldown;
    /**
     * Ticks left in the current chest pump; the sound plays when it reaches 5.
     */
    private int chestPumpTick;
    
    /**
     * Spawn check that first rolls a chance from ModConfigs.WEIGHT, then limits crowding, then
     * checks the ground. With WEIGHT 9 the roll is nextInt(10) and passes one time in ten. With a
     * WEIGHT of 99 or more the divisor is 1 or 0, Math.max lifts it to 1, and the roll always
     * passes.
     */
    public static boolean checkModMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        int spawnChance = 100 / (ModConfigs.WEIGHT + 1);
        
        if(random.nextInt(Math.max(1, spawnChance)) != 0) {
            return false;
        }
        
        // Counts living mobs of this class inside a box grown by the configured size around the
        // position; reaching the configured maximum refuses the spawn.
        List<? extends ModMob> list = level.getLevel().getEntitiesOfClass(ModMob.class, new AABB(pos).inflate(ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning));
        int mobsFound = 0;
        
        for(ModMob entity : list) {
            if(entity.isAlive()) {
                mobsFound++;
            }
        }
        
        if(mobsFound >= ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning) {
            return false;
        }
        
        BlockPos blockpos = pos.below();
        // Spawner spawns skip the ground test; otherwise the block below must accept this entity
        // type as a valid spawn.
        return EntitySpawnReason.isSpawner(spawnReason) || level.getBlockState(blockpos).isValidSpawn(level, blockpos, type);
    }

    public ModMob(EntityType<? extends ModMob> type, Level level) {
        super(type, level);
        // Starts untamed without applying taming side effects, so applyTamingSideEffects and
        // setStats are not reached here.
        this.setTame(false, false);
        
        // A malus of -1 makes powder snow a node the pathfinder never uses.
        this.setPathfindingMalus(PathType.POWDER_SNOW, -1.0F);
    }
    
    
    /**
     * Fall damage is always zero, whatever the distance.
     */
    protected int calculateFallDamage(double distance, float damageMultiplier) {
        return 0;
    }
   
    /**
     * Falls never hurt the mob and never report damage.
     */
    public boolean causeFallDamage(double distance, float damageMultiplier, DamageSource source) {
        return false;
    }
    
    /**
     * Left empty, so landing runs none of the parent's fall handling for this entity.
     */
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        
    }    
    
    /**
     * Feeds the walk animation four times the given value, capped at 1, with a 0.4 lerp. Babies
     * use a position scale of 3, so their limbs cycle three times as fast as an adult's at the
     * same speed.
     */
    protected void updateWalkAnimation(float partialTick) {
        this.walkAnimation.update(Math.min(partialTick * 4.0F, 1.0F), 0.4F, this.isBaby() ? 3.0F : 1.0F);
    }
    
    /**
     * Lower priorities win when goals compete. Target goals run in this order: defending the
     * owner, then avenging the owner, then retaliation that alerts others and anger-based
     * targeting (both at 4), then the rare gender-0 fight, then resetting shared anger.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new ModBreedGoal(this, 1.0D));
        this.goalSelector.addGoal(2, new ModLeapAtTargetGoal(this, 0.70F));
        this.goalSelector.addGoal(3, new ModMeleeAttackGoal(this, 1.00F, true));
        
        this.targetSelector.addGoal(4, (new HurtByTargetGoal(this)).setAlertOthers());
        this.goalSelector.addGoal(5, new ModFollowParentGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new ModFollowMaleGoal(this, 1.0));
        this.goalSelector.addGoal(7, new ModWaterAvoidingRandomStrollGoal(this, 0.60));
        
        this.targetSelector.addGoal(1, new ModOwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new ModOwnerHurtTargetGoal(this));
        // isAngryAt from NeutralMob limits this goal to the entity the mob is angry with.
        this.targetSelector.addGoal(4, new ModNearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, this::isAngryAt));
        // Scans other mobs of this class, with fightMale as the filter.
        this.targetSelector.addGoal(5, new ModNearestAttackableTargetGoal<>(this, ModMob.class, 10, true, false, this::fightMale));
        this.targetSelector.addGoal(6, new ResetUniversalAngerTargetGoal<>(this, true));
    }
    
    /**
     * Target filter for the same-class goal. An untamed gender-0 mob accepts another gender-0 mob
     * with a 1 in 500 chance per call, so fights stay rare even between neighbours.
     */
    private boolean fightMale(LivingEntity target, ServerLevel level) {
        if(target instanceof ModMob mob) {    
            if(this.getGender() == 0 && !this.isTame()) {
                if(mob.getGender() == 0 && this.getRandom().nextInt(500) == 0) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Owner-aware target filter, checked in order. Creepers, ghasts and armor stands are refused.
     * Another ModMob is accepted unless the same owner tamed it, and the mob's own owner is
     * refused. A player is refused when the owning player cannot harm them, and tamed horses and
     * other tamed animals are refused. The ModMob test must stay above the TamableAnimal test,
     * since ModMob is a TamableAnimal and tamed mobs of other owners would otherwise be refused.
     */
    public boolean wantsToAttack(LivingEntity mob, LivingEntity ownerMob) {
        if(mob instanceof Creeper || mob instanceof Ghast || mob instanceof ArmorStand) {
            return false;
        }
        
        if(mob instanceof ModMob modMob) {        
            return !modMob.isTame() || modMob.getOwner() != ownerMob;
        }
        
        if(mob instanceof Player && this.isTame() && this.getOwner() == mob) {
            return false;
        }   
        
        if(mob instanceof Player player && ownerMob instanceof Player ownerPlayer) {
            if( !ownerPlayer.canHarmPlayer(player)) {
                return false;
            }            
        }  
        
        if(mob instanceof AbstractHorse horse && horse.isTamed()) {
            return false;
        }  
        
        if(mob instanceof TamableAnimal tameable && tameable.isTame()) {
            return false;
        }  
        
        return true;
    }
    
    /**
     * Server half of aiStep: counts timers down, may give the mob a random item, plays idle
     * sounds, toggles sitting, and runs the provoked-attack routine around futureTarget. The early
     * return when futureTarget is dropped skips only the rest of that routine, since the routine
     * is the last step.
     */
    private void behaviorOnServerSide() {
        if(lastIdleSoundTick > 0) {
            lastIdleSoundTick--;
        }
        
        // Only an adult with an empty main hand counts down toward a random item from the
        // RANDOM_ITEM tag.
        if(this.getMainHandItem() != null && !this.isBaby() && this.isAlive() && this.getMainHandItem().isEmpty()) {
            randomItemTick--;
            
            if(randomItemTick <= 0) {
                // If the tag is empty nothing is given and the countdown is not reset, so the
                // check repeats every tick until the tag has entries.
                List<Holder<Item>> items = ImmutableList.copyOf(BuiltInRegistries.ITEM.getTagOrEmpty(Registrations.RANDOM_ITEM));

                if(items != null && items.size() > 0) {
                    ItemStack item = new ItemStack(items.get(this.getRandom().nextInt(items.size())));
                    // An item held this way drops when the mob dies; aiStep may eat it later if
                    // the mob is hurt.
                    setItemSlotAndDropWhenKilled(EquipmentSlot.MAINHAND, item);
                    
                    playSound(SoundEvents.ITEM_PICKUP, this.getSoundVolume(), getVoicePitch());
                    
                    randomItemTick = random.nextInt(maxNextInt) + maxNextInt;
                }
            }
        }
        
        // About one tick in 200, after the cooldown and when the mob is not riding, a player
        // within playSoundDistance triggers the idle sound. Event 8 starts makeSound1 on clients,
        // and the next sound waits 20*(10..29), that is 200 to 580 ticks.
        if(this.getRandom().nextInt(200) == 0 && lastIdleSoundTick <= 0 && !this.isPassenger()) {
            Player player = level().getNearestPlayer(this, ModConfigs.playSoundDistance);
            
            if(player != null) {
                this.playSound(Registrations.IDLE, this.getSoundVolume(), this.getVoicePitch());
                level().broadcastEntityEvent(this, (byte)8);
                lastIdleSoundTick = 20 * (this.getRandom().nextInt(20) + 10);
            }
        }
        
        // Standing still with no target and no item to chase, the mob has a 1 in 800 chance per
        // tick to sit. It takes behavior 4, its motion is cut to a quarter, and event 6 sets
        // behavior 4 on clients.
        if(this.getNavigation().isDone() && !this.walkAnimation.isMoving() && this.getBehaviorType() == 0 && this.getTarget() == null && this.itemEntityTarget == null && this.getRandom().nextInt(800) == 0) {
            this.setBehaviorType(4);
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.25D, 0.25D, 0.25D));
            level().broadcastEntityEvent(this, (byte)6);
            
        }
        else if(this.getBehaviorType() == 4 && this.getRandom().nextInt(1000) == 0) {
            // Reached with a 1 in 1000 chance per tick while sitting; event 5 clears the behavior
            // on clients as well.
            this.setBehaviorType(0);
            level().broadcastEntityEvent(this, (byte)5);
        }
        
        if(this.blockThrowingCooldown > 0) {
            this.blockThrowingCooldown--;
        }
        
        if(this.attackCooldown > 0) {
            this.attackCooldown--;
        }
        
        if(this.noActionTick > 0) {
            this.noActionTick--;
        }
        
        // Every 200 ticks (10 seconds) with no target, a sitting, hurt mob regains 1 health.
        // Otherwise an untamed gender-0 mob without a futureTarget looks for one.
        boolean findTarget = this.tickCount % 200 == 0;
        
        if(findTarget && this.getTarget() == null) {
            if(this.getBehaviorType() == 4 && this.getHealth() < this.getMaxHealth()) {
                this.heal(1.0F);
            }   
            
            else if(this.futureTarget == null && !this.isTame() && this.getGender() == 0) {
                // Candidates are living entities within 12 blocks across and 4 up or down that are
                // not of this class, not fish and not crouching.
                List<? extends LivingEntity> list = level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(12, 4, 12), entity -> entity.isAlive() && !(entity instanceof ModMob) && !(entity instanceof AbstractFish) && !entity.isCrouching());
                
                LivingEntity targetLivingEntity = null;   
                double closestDistance = Double.MAX_VALUE;

                for(LivingEntity targetFromList : list) {   
                    // Horizontal speed is |dx| + |dz|; 0.01 or more counts as moving.
                    double speed = Math.abs(targetFromList.getDeltaMovement().x) + Math.abs(targetFromList.getDeltaMovement().z);

                    // Creative and spectator players are never picked. For other players the
                    // server-side velocity is replaced by their last input: 1 if any movement key
                    // is held, 0 otherwise.
                    if(targetFromList instanceof ServerPlayer player) {
                        if(player.gameMode() == GameType.CREATIVE || player.gameMode() == GameType.SPECTATOR) {
                            continue;
                        }       

                        speed = player.getLastClientInput().left() || player.getLastClientInput().right() || player.getLastClientInput().backward() || player.getLastClientInput().forward() ? 1.0D : 0.0D;
                    }

                    // Aggressive mobs, or mobs that already have a target, count as moving even
                    // when still.
                    if(targetFromList instanceof Mob mob) {
                        if(mob.isAggressive() || mob.getTarget() != null) {
                            speed = 1.0D;
                        }    
                    }  

                    double distance = this.distanceToSqr(targetFromList);

                    // Keeps the nearest moving candidate. Because of <=, a later candidate at the
                    // same distance replaces an earlier one, and if none moves futureTarget
                    // becomes null.
                    if(speed >= 0.01D && distance <= closestDistance) {
                        closestDistance = distance;
                        targetLivingEntity = targetFromList;
                    } 
                }
                
                this.futureTarget = targetLivingEntity;
                // The provoked counter restarts with each scan, even if the same entity is found
                // again.
                this.provokedTick = 0;
            }
        }
        
        // Runs every tick while a futureTarget exists. Speed is derived as in the scan, except
        // that creative or spectator players keep their raw velocity.
        if(this.futureTarget != null) {
            double speed = Math.abs(this.futureTarget.getDeltaMovement().x) + Math.abs(this.futureTarget.getDeltaMovement().z);
            
            if(this.futureTarget instanceof Mob mob) {    
                if(mob.isAggressive() || mob.getTarget() != null) {
                    speed = 1.0D;
                }   
            }
            
            if(this.futureTarget instanceof ServerPlayer player) {
                if(player.gameMode() != GameType.CREATIVE && player.gameMode() != GameType.SPECTATOR) {
                    speed = player.getLastClientInput().left() || player.getLastClientInput().right() || player.getLastClientInput().backward() || player.getLastClientInput().forward() ? 1.0D : 0.0D;
                }
            } 
            
            // Gives up beyond 20 blocks (distance squared 400), when the entity dies, or once this
            // mob is tamed, and clears the real target too.
            if(this.distanceToSqr(this.futureTarget) > 400 || !this.futureTarget.isAlive() || this.isTame()) {
                this.futureTarget = null;
                this.provokedTick = 0;
                this.setTarget(null);
                
                return;
            }
            
            // A crouching futureTarget falls to the else branch below and is dropped.
            if(this.futureTarget.isAlive() && !this.futureTarget.isCrouching() && this.distanceToSqr(this.futureTarget) <= 400) {
                // Only ticks in which the entity moves are counted, so at least 101 moving ticks
                // are needed. Standing still pauses the count without resetting it.
                if(speed > 0.01f) {
                    this.provokedTick += 1;
                }            
                
                // Once provoked, futureTarget becomes the real target every tick, and any hold
                // from noActionTick is cleared.
                if(provokedTick > 100) {
                    this.setTarget(this.futureTarget);
                    this.noActionTick = 0;

                    
                    // Beyond about 7.07 blocks (distance squared 50), and at most once per 100
                    // ticks, the mob throws the block it stands on in the direction it is looking.
                    if(this.distanceToSqr(this.futureTarget) > 50 && this.blockThrowingCooldown == 0) {
                        this.blockThrowingCooldown = 100;
                        this.getLookControl().setLookAt(this.futureTarget);
                        
                        BlockPos pos = this.blockPosition().below();
                        BlockState state = level().getBlockState(pos);

                        // Air, fire, liquid and replaceable blocks are never thrown, and neither
                        // is anything below the world's minimum height.
                        if(!isFree(state) && pos.getY() >= level().getMinY()) {
                            // FallingBlockEntity.fall takes the block out of the world. The
                            // entity, its previous position and its start position are then all
                            // moved one block up, so it begins above the ground.
                            FallingBlockEntity fallingblockentity = FallingBlockEntity.fall(level(), pos, state);
                            fallingblockentity.setPos(pos.above().getX(), pos.above().getY(), pos.above().getZ());
                            // Launched along the view vector with an extra 0.4 upward.
                            // setHurtsEntities(1.0F, 4) deals 1 damage per block fallen, up to 4.
                            fallingblockentity.setDeltaMovement(this.getViewVector(1.0F).add(0.0D, 0.4D, 0.0D));
                            fallingblockentity.xo = pos.above().getX();
                            fallingblockentity.yo = pos.above().getY();
                            fallingblockentity.zo = pos.above().getZ();
                            fallingblockentity.setStartPos(pos.above());
                            fallingblockentity.setHurtsEntities(1.0F, 4);

                            // hurtMarked makes the server send the new velocity to clients; event
                            // 18 plays the punch animation.
                            fallingblockentity.hurtMarked = true;
                            level().broadcastEntityEvent(this, (byte)18);

                            this.playSound(SoundEvents.GENERIC_BIG_FALL, this.getSoundVolume(), this.getVoicePitch() * 0.5F);
                        }
                    }
                    
                    // Within reach (attack box plus 0.5) the mob hits when canPerformAttack allows
                    // it; otherwise it walks toward the target at normal speed.
                    if(this.getAttackBoundingBox(DEFAULT_ATTACK_REACH).inflate(0.5D).intersects(this.futureTarget.getBoundingBox())) {
                        if(this.canPerformAttack(this.futureTarget)) {
                            this.attackCooldown = 20;
                            this.getLookControl().setLookAt(this.futureTarget);
                            this.swing(InteractionHand.MAIN_HAND);
                            this.doHurtTarget((ServerLevel)this.level(), this.futureTarget);
                        }
                    }
                    else {                      
                        this.getLookControl().setLookAt(this.futureTarget);
                        this.getNavigation().moveTo(this.futureTarget.getX(), this.futureTarget.getY(), this.futureTarget.getZ(), 1.0D);
                    }
                }
                else if(this.getAttackBoundingBox(DEFAULT_ATTACK_REACH).inflate(3.0D).intersects(this.futureTarget.getBoundingBox())) {      
                    // Not yet provoked but within reach plus 3 blocks: the mob stares and holds
                    // position for 200 ticks, during which the approach branch below cannot run.
                    this.getLookControl().setLookAt(this.futureTarget);
                    this.noActionTick = 200;
                }
                else if(noActionTick == 0) {
                    // Not provoked and farther away: the mob closes in at 1.25 speed once any hold
                    // has run out.
                    this.getLookControl().setLookAt(this.futureTarget);
                    this.getNavigation().moveTo(this.futureTarget.getX(), this.futureTarget.getY(), this.futureTarget.getZ(), 1.25D);
                }
            }
            else {
                // A crouching target ends the watch and resets the count.
                this.futureTarget = null;
                this.provokedTick = 0;
                this.setTarget(null);
            }
        }
    }
    
    /**
     * A hit needs the 20-tick cooldown to be over, the target inside the widened melee box, and a
     * clear line of sight.
     */
    protected boolean canPerformAttack(LivingEntity target) {
        return attackCooldown == 0 && this.isWithinMeleeAttackRange(target) && this.getSensing().hasLineOfSight(target);
    }
    
    /**
     * Blocks that cannot be thrown: air, fire-tagged, fluid or replaceable.
     */
    public static boolean isFree(BlockState state) {
        return state.isAir() || state.is(BlockTags.FIRE) || state.liquid() || state.canBeReplaced();
    }
    
    /**
     * Runs on both sides. The shared steps slow falls, leap at and pick up items, and eat; then
     * the server updates anger and calls behaviorOnServerSide while the client updates animations.
     * Pickup comes before eating, so an item taken on this tick can start being eaten on the same
     * tick.
     */
    public void aiStep() {
        super.aiStep();
        Vec3 delta = this.getDeltaMovement();

        // While airborne and descending, vertical speed drops by 10% per tick; for example, -1.0
        // becomes -0.9.
        if(!this.onGround() && delta.y < 0.0D) {
            this.setDeltaMovement(delta.multiply(1.0D, 0.9D, 1.0D));
        }
        
        if(this.leapCooldown > 0) {
            this.leapCooldown--;
        }
        
        // Keeps facing the target during leaps.
        if(this.getTarget() != null && !this.onGround()) {
            this.getLookControl().setLookAt(this.getTarget());
        }
        
        boolean findTarget = this.tickCount % 200 == 0; 
        
        // Every 200 ticks with no target, the item target is refreshed. It is dropped if gone or
        // if the hand already holds something, and a new one is sought only with an empty hand
        // while not sitting.
        if(findTarget && this.getTarget() == null) {
            if(this.itemEntityTarget != null && (!this.itemEntityTarget.isAlive() || !this.getMainHandItem().isEmpty())) {
                this.itemEntityTarget = null;
            }
            
            if(this.itemEntityTarget == null && this.getMainHandItem().isEmpty() && this.getBehaviorType() != 4) {
                List<ItemEntity> list = level().getEntitiesOfClass(ItemEntity.class, this.getBoundingBox().inflate(8, 4, 8), ALLOWED_ENTITIES);
                
                if(!list.isEmpty()) {
                    list.forEach((entity) -> {
                        
                        // Only items in line of sight that are food or tagged RANDOM_ITEM qualify;
                        // the nearest by squared distance wins.
                        if(this.getSensing().hasLineOfSight(entity) && (entity.getItem().get(DataComponents.FOOD) != null || entity.getItem().is(Registrations.RANDOM_ITEM))) {
                            if(this.itemEntityTarget == null) {
                                this.itemEntityTarget = entity;
                            }
                            else if(this.distanceToSqr(entity) < this.distanceToSqr(this.itemEntityTarget)) {
                                this.itemEntityTarget = entity;
                            }
                        }
                        
                    });
                }
            }
        }
        
        // Chases the item every tick while there is no attack target and the mob is not sitting.
        if(itemEntityTarget != null && this.getTarget() == null && this.getBehaviorType() != 4) {
            if(!itemEntityTarget.isAlive()) {
                this.itemEntityTarget = null;
            }
            else {
                // The head may turn 20 degrees past its usual yaw limit to track the item.
                this.getLookControl().setLookAt(this.itemEntityTarget, this.getMaxHeadYRot() + 20, this.getMaxHeadXRot());
                
                // Within reach plus 3 blocks and off cooldown, the mob leaps. Horizontal speed is
                // the direction scaled to 0.65 plus 20% of the current motion, vertical speed is
                // 0.25, and the next leap waits 100 ticks.
                if(leapCooldown == 0 && this.getAttackBoundingBox(DEFAULT_ATTACK_REACH).inflate(3.0D).intersects(this.itemEntityTarget.getBoundingBox())) {
                    Vec3 currentMovement = this.getDeltaMovement();
                    Vec3 leapDirection = new Vec3(this.itemEntityTarget.getX() - this.getX(), 0.0D, this.itemEntityTarget.getZ() - this.getZ());

                    // Skips normalizing a near-zero direction when the mob stands on the item; the
                    // raw vector is used instead.
                    if(leapDirection.lengthSqr() > 1.0E-7D) {
                        leapDirection = leapDirection.normalize().scale(0.65D).add(currentMovement.scale(0.2D));
                    }

                    this.setDeltaMovement(leapDirection.x, 0.25D, leapDirection.z);
                    leapCooldown = 100;
                }
                // On touching the item (reach plus 0.1), the server puts a copy in the main hand
                // and removes the entity. Both sides then forget the target and stop navigating.
                if(this.getAttackBoundingBox(DEFAULT_ATTACK_REACH).inflate(0.1D).intersects(this.itemEntityTarget.getBoundingBox())) {
                    if (level() instanceof ServerLevel level) {
                        // Event 18 plays the punch animation on clients as the grab.
                        level.broadcastEntityEvent(this, (byte)18);
                        
                        if(this.itemEntityTarget.getItem().get(DataComponents.FOOD) != null || this.itemEntityTarget.getItem().is(Registrations.RANDOM_ITEM)) {                    
                            this.setItemSlotAndDropWhenKilled(EquipmentSlot.MAINHAND, itemEntityTarget.getItem().copy());
                            playSound(SoundEvents.ITEM_PICKUP, this.getSoundVolume(), getVoicePitch());
                            this.itemEntityTarget.discard();
                        }                                
                    }
                    
                    this.itemEntityTarget = null;
                    this.getNavigation().stop();
                }
                else {
                    this.getNavigation().moveTo(this.itemEntityTarget.getX(), this.itemEntityTarget.getY(), this.itemEntityTarget.getZ(), 1.25D);
                }
            }
        }
        
        
        // Eating lasts 60 ticks; the held item disappears only when the count reaches zero.
        if(this.eatTick > 0) {
            this.eatTick--;
            
            if(this.eatTick == 0) {
                setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            }
        }
        
        // A hurt mob with no target that holds food or a tagged item eats it. It heals 10 at once
        // and event 10 starts the eat animation. eatTick must be zero, so each item heals only
        // once.
        if(!this.getMainHandItem().isEmpty() && this.getTarget() == null && (this.getMainHandItem().get(DataComponents.FOOD) != null || this.getMainHandItem().is(Registrations.RANDOM_ITEM)) && this.getHealth() < this.getMaxHealth() && eatTick == 0) {
            this.eatTick = 60;
            this.heal(10.0F);
            this.playSound(SoundEvents.GENERIC_EAT.value(), this.getSoundVolume(), 1.0F);
            level().broadcastEntityEvent(this, (byte)10);
        }
        
        // A walk animation faster than 0.2 ends sitting on this side.
        if(this.getBehaviorType() == 4 && this.walkAnimation.speed() > 0.2D) {
            this.setBehaviorType(0);
        }
                
        // Anger timers and the provoked routine run only on the server.
        if(!this.level().isClientSide()) {  
            this.updatePersistentAnger((ServerLevel)this.level(), true);
            this.behaviorOnServerSide();
        }
        else {
            // Client sit chain: start the sit transition, then switch to the loop after 0.5 s. A
            // stand-up transition already playing turns into a sit transition after 0.5 s.
            if(this.getBehaviorType() == 4) {
                if(!sittingLoop.isStarted() && !fromNormalToSitting.isStarted() && !fromSittingToNormal.isStarted()) {
                    fromNormalToSitting.start(this.tickCount);
                }
                else if(this.fromNormalToSitting.isStarted() && this.animationEnded(fromNormalToSitting, 0.5f)) {
                    this.fromNormalToSitting.stop();
                    this.sittingLoop.start(this.tickCount);
                }
                else if(this.fromSittingToNormal.isStarted() && this.animationEnded(fromSittingToNormal, 0.5f)) {
                    this.fromSittingToNormal.stop();
                    this.fromNormalToSitting.start(this.tickCount);
                }
                else {
                    this.defaultAnimations();
                }
            }
            else {
                // Not sitting: a running loop is replaced by the stand-up transition, and a sit
                // transition becomes a stand-up after 0.5 s. Idle animations run only when the mob
                // is not aggressive.
                if(this.sittingLoop.isStarted()) {
                    this.sittingLoop.stop();
                    this.fromSittingToNormal.start(this.tickCount);
                }
                else if(this.fromNormalToSitting.isStarted() && this.animationEnded(fromNormalToSitting, 0.5f)) {
                    this.fromNormalToSitting.stop();
                    this.fromSittingToNormal.start(this.tickCount);
                }
                else if(this.fromSittingToNormal.isStarted() && this.animationEnded(fromSittingToNormal, 0.5f)) {
                    this.fromSittingToNormal.stop();
                }
                else if(!this.isAggressive()){
                    this.defaultAnimations();
                }
            }
            
            // Breathing is started once here and never stopped.
            if(!breathing.isStarted()) {
                breathing.start(this.tickCount);
            }
        }
    }
    
    /**
     * Jump power uses a 1.25 factor in the parent's calculation.
     */
    protected float getJumpPower() {
        return this.getJumpPower(1.25F);
    }
    
    /**
     * Client-side idle face and body animations. Each tick, every group rolls its own chance and
     * restarts only after its last run is older than the given length in seconds. For paired
     * groups such as left and right, a coin flip picks the side, and neither starts while the
     * other is still inside its window.
     */
    private void defaultAnimations() {
        Level level = this.level();
                        
        if(level.getRandom().nextInt(100) == 0 && this.animationEnded(wink, 1.0f)) {
            wink.start(this.tickCount);
        }
        
        if(level.getRandom().nextInt(100) == 0 && this.animationEnded(sniffing, 1.0f)) {
            this.sniffing.start(this.tickCount);
        }
        // Gender 0 rolls 1 in 300 per call; gender 1 rolls 1 in 1000.
        int chestPumpChance = this.getGender() == 0 ? 300 : 1000;
        
        // Starts only when the mob is not sitting, nearly still, and not in a chest pump, eat or
        // punch animation.
        if(level.getRandom().nextInt(chestPumpChance) == 0 && (this.getBehaviorType() != 4) && walkAnimation.speed() < 0.2F && this.animationEnded(chestPump, 3.0f) && this.animationEnded(eat, 3.25f) && this.animationEnded(punch, 3.0f)) {
            this.chestPump.start(this.tickCount);
            this.chestPumpTick = 20;
        }
        
        if(chestPumpTick > 0) {
            chestPumpTick--;
        }
        
        // Plays once as the countdown reaches 5, fifteen decrements after it was set to 20. The
        // countdown advances only while defaultAnimations runs, and playLocalSound means only this
        // client hears the sound.
        if(chestPumpTick == 5) {           
            level().playLocalSound(this, Registrations.CHEST_PUMP, this.getSoundSource(), this.getSoundVolume(), 1.0F);
        }
        

        if(level.getRandom().nextInt(50) == 0 && this.animationEnded(eyeLookRight, 1.75F) && this.animationEnded(eyeLookLeft, 1.75F)) {                   
            if(this.getRandom().nextInt(2) == 0) {
                this.eyeLookRight.start(this.tickCount);
            }
            else {
                this.eyeLookLeft.start(this.tickCount);
            }
        }
        
        if(level.getRandom().nextInt(50) == 0 && this.animationEnded(eyeLookUp, 1.75F) && this.animationEnded(eyeLookDown, 1.75F)) {
            if(this.getRandom().nextInt(2) == 0) {
                this.eyeLookUp.start(this.tickCount);
            }
            else {
                this.eyeLookDown.start(this.tickCount);
            }
        }
        
        if(level.getRandom().nextInt(300) == 0 && this.animationEnded(eyeBrow1, 2.00F) && this.animationEnded(eyeBrow2, 2.00F)) {               
            if(this.getRandom().nextInt(2) == 0) {
                this.eyeBrow1.start(this.tickCount);
            }
            else {
                this.eyeBrow2.start(this.tickCount);
            }
        }
        
        if(level.getRandom().nextInt(200) == 0 && this.animationEnded(eyeBrowUp, 2.00F) && this.animationEnded(eyeBrowDown, 2.00F)) {               
            if(this.getRandom().nextInt(2) == 0) {
                this.eyeBrowUp.start(this.tickCount);
            }
            else {
                this.eyeBrowDown.start(this.tickCount);
            }
        }
        
        if(level.getRandom().nextInt(200) == 0 && this.animationEnded(headLookDown, 3.00F) && this.animationEnded(headLookUp, 3.00F)) {               
            if(this.getRandom().nextInt(2) == 0) {
                this.headLookDown.start(this.tickCount);
            }
            else {
                this.headLookUp.start(this.tickCount);
            }
        }
        
        if(level.getRandom().nextInt(200) == 0 && this.animationEnded(headLookLeft, 3.00F) && this.animationEnded(headLookRight, 3.00F)) {               
            if(this.getRandom().nextInt(2) == 0) {
                this.headLookLeft.start(this.tickCount);
            }
            else {
                this.headLookRight.start(this.tickCount);
            }
        }
        
        if(level.getRandom().nextInt(200) == 0 && this.animationEnded(headTiltLeft, 3.50F) && this.animationEnded(headTiltRight, 3.50F)) {               
            if(this.getRandom().nextInt(2) == 0) {
                this.headTiltLeft.start(this.tickCount);
            }
            else {
                this.headTiltRight.start(this.tickCount);
            }
        }
    }
    

    
    protected BodyRotationControl createBodyControl() {
        return new ModBodyRotationControl(this);
    }
    
    /**
     * True once the elapsed time at the current tickCount exceeds animLength seconds; for example,
     * 1.75 means more than 1750 ms.
     */
    public boolean animationEnded(ModAnimationState state, float animLength) {
        return state.getTimeInMillis(this.tickCount) > animLength * 1000.0f;
    }
    
    /**
     * Before dealing damage, picks one of two looks at even odds. It is either a punch (event 18
     * with the hurt sound) or a bite (event 4 with the bite sound at half pitch). The damage and
     * the return value come from the parent.
     */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        
        if(this.getRandom().nextInt(2) == 0) {
            level().broadcastEntityEvent(this, (byte)18);
            this.playSound(SoundEvents.GENERIC_HURT, this.getSoundVolume(), this.getVoicePitch());
        }
        else {
            level().broadcastEntityEvent(this, (byte)4);
            this.playSound(SoundEvents.FOX_BITE, this.getSoundVolume(), this.getVoicePitch() * 0.5F);
        }
        
        
        
        return super.doHurtTarget(level, target);
    }
    
    /**
     * Melee range is the attack box plus another 0.5, tested against getHitbox. Together with
     * getAttackBoundingBox's own 0.5, the box extends 1.0 past the parent's.
     */
    public boolean isWithinMeleeAttackRange(Entity target) {
        return this.getAttackBoundingBox(DEFAULT_ATTACK_REACH).inflate(0.5D).intersects(this.getHitbox(target));
    }
    
    /**
     * For a riding target, the box bottom is raised to its riding position on the vehicle, so only
     * the part above the seat counts.
     */
    protected AABB getHitbox(Entity target) {
        AABB aabb = target.getBoundingBox();
        Entity entity = target.getVehicle();

        if(entity != null) {
            Vec3 vec3 = entity.getPassengerRidingPosition(target);
            return aabb.setMinY(Math.max(vec3.y, aabb.minY));
        }
        
        return aabb;
    }

    
    /**
     * Rolls the gender (0 one time in five) and the fur color (0 to 4) before setStats, since
     * stats depend on gender. Then it fills health to the new maximum before the parent finishes
     * the spawn.
     */
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        this.setGender(this.getRandom().nextInt(5) == 0 ? 0 : 1);
        this.setFurColor(this.getRandom().nextInt(5));
        this.setStats();
        this.setHealth(this.getMaxHealth());

        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }
    
    /**
     * Taming refreshes the stats and restores full health.
     */
    protected void applyTamingSideEffects() {
        super.applyTamingSideEffects();
        this.setStats();
        this.setHealth(this.getMaxHealth());
    }
    
    /**
     * Re-applies stats on every age change, so a baby that grows up gets adult values.
     */
    public void setAge(int age) {
        super.setAge(age);
        this.setStats();
    }
    
    /**
     * Base values by age and gender. Babies (negative age) get 10 health, 1 damage, and no
     * knockback resistance or knockback. Gender 1 adults get 25, 4, 0.25 and 0.5; gender 0 adults
     * get 45, 6, 0.5 and 2. Only base values change, so callers that want full health call
     * setHealth afterwards.
     */
    private void setStats() {
        if(this.getAge() < 0) {
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0F);
            this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0F);
            this.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.0F);
            this.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0.0F);
        }
        else {
            if(this.getGender() == 1) {
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(25.0F);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(4.0F);
                this.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.25F);
                this.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0.5F);
            }
            else {
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(45.0F);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(6.0F);
                this.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5F);
                this.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(2.0F);
            }
        }
        
    }

    /**
     * Registered defaults; setStats then overwrites health, damage, knockback resistance and
     * knockback for each mob.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes().add(Attributes.MAX_HEALTH, 25.0D).add(Attributes.MOVEMENT_SPEED, 0.25D).add(Attributes.ARMOR, 0.0D).add(Attributes.ARMOR_TOUGHNESS, 0.0D).add(Attributes.FOLLOW_RANGE, 10.0D).add(Attributes.TEMPT_RANGE, 10.0D).add(Attributes.KNOCKBACK_RESISTANCE, 0.0D).add(Attributes.ATTACK_KNOCKBACK, 0.0D).add(Attributes.ATTACK_DAMAGE, 1.0D);
    }

    /**
     * The mob stays when the config says so, once it has been fed, once tamed, or when named;
     * otherwise the parent decides. The same condition appears in the two methods below, and all
     * three must stay in step.
     */
    public boolean isPersistenceRequired() {
        return ModConfigs.isAlwaysPersistent || this.wasFeed() || this.isTame() || this.hasCustomName() ? true : super.isPersistenceRequired();
    }

    public boolean requiresCustomPersistence() {
        return ModConfigs.isAlwaysPersistent || this.wasFeed() || this.isTame() || this.hasCustomName() ? true : super.requiresCustomPersistence();
    }
    
    public boolean removeWhenFarAway(double distance) {
        return ModConfigs.isAlwaysPersistent || this.wasFeed() || this.isTame() || this.hasCustomName() ? false : super.removeWhenFarAway(distance);
    }
    
    /**
     * Any item with a food component or the RANDOM_ITEM tag counts as food for feeding, taming and
     * the parent's breeding checks; null counts as not food.
     */
    public boolean isFood(ItemStack stack) {
        if(stack != null && (stack.get(DataComponents.FOOD) != null || stack.is(Registrations.RANDOM_ITEM))) {
            return true;
        }
        
        return false;
    }

    /**
     * Widened by 0.5 on every side beyond the parent's box for the given reach.
     */
    protected AABB getAttackBoundingBox(double distance) {
        return super.getAttackBoundingBox(distance).inflate(0.5D);
    }

    /**
     * Follow range comes from the FOLLOW_RANGE attribute, 10 by default.
     */
    public double getFollowDistance() {
        return this.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    protected boolean canFlyToOwner() {
        return true;
    }
    
    /**
     * Offspring of a tamed parent gets that parent's owner and is tamed as well. Gender and fur
     * are rolled as at spawn, using this parent's random.
     */
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        ModMob childMob = (ModMob) this.getType().create(level, EntitySpawnReason.BREEDING);

        if(this.isTame()) {
            childMob.setOwnerReference(this.getOwnerReference());
            childMob.setTame(true, true);
        }

        childMob.setGender(this.getRandom().nextInt(5) == 0 ? 0 : 1);
        childMob.setFurColor(this.getRandom().nextInt(5));

        return childMob;
    }

    /**
     * Defaults are anger -1, behavior 0, fur 0, not fed, can sleep, and gender 0; loading and
     * finalizeSpawn overwrite them.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_REMAINING_ANGER_TIME, -1L);
        builder.define(BEHAVIOR, 0);
        builder.define(FUR_COLOR, 0);
        builder.define(WAS_FEED, false);
        builder.define(CAN_SLEEP, true);
        builder.define(GENDER, 0);
    }
  
    /**
     * Saves anger through NeutralMob plus the fields below; the keys must match
     * readAdditionalSaveData.
     */
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        this.addPersistentAngerSaveData(output);
        
        output.putInt("BehaviorType", this.getBehaviorType());
        output.putInt("FurColor", this.getFurColor());
        output.putBoolean("WasFeed", this.wasFeed());
        output.putBoolean("CanSleep", this.canSleep());
        output.putInt("Gender", this.getGender());
        output.storeNullable("HomePos", BlockPos.CODEC, this.home);
        output.putInt("randomItemTick", this.randomItemTick);
    }

    /**
     * Missing keys fall back to the defineSynchedData defaults. setStats runs after the gender and
     * the parent's age are read, so the stats match both.
     */
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.readPersistentAngerSaveData(this.level(), input);
        
        this.setBehaviorType(input.getIntOr("BehaviorType", 0));
        this.setFurColor(input.getIntOr("FurColor", 0));
        this.wasFeed(input.getBooleanOr("WasFeed", false));
        this.canSleep(input.getBooleanOr("CanSleep", true));
        this.setGender(input.getIntOr("Gender", 0));
        this.setStats();
        this.home = input.read("HomePos", BlockPos.CODEC).orElse(null);
        // Without a saved randomItemTick, the value already rolled for the field is kept.
        input.getInt("randomItemTick").ifPresent((value) -> {
            this.randomItemTick = value;
        });
    }
    
    public int getGender() {
        return this.entityData.get(GENDER);
    }

    private void setGender(int gender) {
        this.entityData.set(GENDER, gender);
    }
    
    public boolean canSleep() {
        return this.entityData.get(CAN_SLEEP);
    }

    public void canSleep(boolean canSleep) {
        this.entityData.set(CAN_SLEEP, canSleep);
    }
    
    public boolean wasFeed() {
        return this.entityData.get(WAS_FEED);
    }

    public void wasFeed(boolean wasFeed) {
        this.entityData.set(WAS_FEED, wasFeed);
    }

    public int getFurColor() {
        return this.entityData.get(FUR_COLOR);
    }

    public void setFurColor(int furColor) {
        this.entityData.set(FUR_COLOR, furColor);
    }

    public int getBehaviorType() {
        return this.entityData.get(BEHAVIOR);
    }

    public void setBehaviorType(int behavior) {
        this.entityData.set(BEHAVIOR, behavior);
    }
    
    public long getPersistentAngerEndTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    public void setPersistentAngerEndTime(long persistentAngerEndTick) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, persistentAngerEndTick);
    }

    public void startPersistentAngerTimer() {
        this.setTimeToRemainAngry(PERSISTENT_ANGER_TIME.sample(this.random));
    }
    
    @Nullable
    public EntityReference<LivingEntity> getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    public void setPersistentAngerTarget(@Nullable EntityReference<LivingEntity> livingEntityReference) {
        this.persistentAngerTarget = livingEntityReference;
    }
    
    /**
     * Tames at once with no random roll, drops the current target, and sends event 7, which
     * handleEntityEvent passes to the parent.
     */
    public void tryToTame(Player player) {
        this.tame(player);  
        this.setTarget(null);
        level().broadcastEntityEvent(this, (byte)7);   
    }

    /**
     * A tamed mob treats food as feeding and healing, gives its held item to the owner when the
     * owner's main hand is empty, and passes anything else to the parent. An untamed mob is tamed
     * by food on the server, and everything else goes to the parent.
     */
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        ItemStack mainHandStack = this.getItemInHand(InteractionHand.MAIN_HAND);
        
        if(this.isTame()) {
            if(this.isFood(itemstack)) {
                this.wasFeed(true);

                // The parent handler takes the item from a baby or from an adult that can fall in
                // love. Healing, sound and the eat event happen only on the server.
                if(this.getAge() > 0 || this.isInLove()) {
                    this.usePlayerItem(player, hand, itemstack);
                }
                
                // Heals 10 only when hurt, but the eat event and the sound play either way.
                if(this.level() instanceof ServerLevel) {
                    level().broadcastEntityEvent(this, (byte)10);
                    
                    if(this.getHealth() < this.getMaxHealth()) {
                        this.heal(10.0F);
                    }
                    
                    this.playSound(SoundEvents.GENERIC_EAT.value(), this.getSoundVolume(), 1.0F);            
                }
                
                // Passed on after feeding, so the parent's own food handling also runs with the
                // same item.
                return super.mobInteract (player, hand);
            }
            else if(!mainHandStack.isEmpty() && hand == InteractionHand.MAIN_HAND && itemstack.isEmpty() && player == this.getOwner()) {
                // The owner takes the held item: the slot is emptied before the stack is given to
                // the player.
                this.wasFeed(true);
                
                this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                level().playSound(player, this, SoundEvents.ITEM_PICKUP, SoundSource.NEUTRAL, this.getSoundVolume(), 1.0F);
                player.addItem(mainHandStack);

                return InteractionResult.SUCCESS;
            }
            else {
                return super.mobInteract(player, hand);
            }
        }
        else {
            // An untamed mob is tamed by its first food item, on the server only; the client falls
            // through to the parent handler.
            if(!this.level().isClientSide() && this.isFood(itemstack)) {
                this.wasFeed(true);
                
                // consume takes one item, and leaves the stack untouched for players with infinite
                // materials.
                itemstack.consume(1, player);
                this.tryToTame(player);
                
                return InteractionResult.SUCCESS_SERVER;
            }
            else {
                return super.mobInteract(player, hand);
            }
        }
    }
    
    /**
     * After the parent's drops, the main-hand item drops unless an enchantment prevents equipment
     * drops, and the slot is then emptied.
     */
    protected void dropEquipment(ServerLevel level ) {
        super.dropEquipment(level);
        ItemStack itemstack = this.getItemBySlot(EquipmentSlot.MAINHAND);

        if(!itemstack.isEmpty() && !EnchantmentHelper.has(itemstack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
            spawnAtLocation(level, itemstack);
            this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        }
    }

    /**
     * Client side of the codes the server broadcasts: 18 punch, 4 bite, 10 eat, 8 sound animation.
     * Codes 5 and 6 copy behavior 0 and 4, and 14 sets behavior 6 and plays the sound animation.
     * Each animation restarts only once its last run is past the given length, and unknown codes
     * go to the parent.
     */
    public void handleEntityEvent(byte id) {
        if(id == 18) {           
            if(this.animationEnded(punch, 1.0f)) {
                punch.start(this.tickCount);
            }
        }
        else if(id == 5) {
            this.setBehaviorType(0);
        }
        else if(id == 10) {            
            if(this.animationEnded(eat, 3.25f)) {
                eat.start(this.tickCount);
            }
        }
        else if(id == 4) {
            if(this.animationEnded(bite, 0.9f)) {
                this.bite.start(this.tickCount);
            }
        }
        else if(id == 6) {
            this.setBehaviorType(4);
        }
        else if(id == 8) {
            if(this.animationEnded(makeSound1, 1.3f) && this.animationEnded(bite, 1.0f)) {
                this.makeSound1.start(this.tickCount);
            }
        }
        else if(id == 14) {
            this.setBehaviorType(6);
            
            if(this.animationEnded(makeSound1, 1.3f) && this.animationEnded(bite, 1.0f)) {
                this.makeSound1.start(this.tickCount);
            }
        }
        else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * Sprint particles need clear horizontal motion, a walk animation faster than 0.5, and a 1 in
     * 5 roll.
     */
    public boolean canSpawnSprintParticle() {
        return this.getDeltaMovement().horizontalDistanceSqr() > 2.500000277905201E-7D && this.walkAnimation.speed() > 0.5F && this.random.nextInt(5) == 0;
    }
    
    /**
     * Damage types in the IMMUNITY tag are ignored by hurtServer.
     */
    public TagKey<DamageType> getImmunityTag() {
        return Registrations.IMMUNITY;
    }

    
    /**
     * Ignores immune types, invulnerable cases and falling blocks, which include the blocks the
     * mob throws itself. Any other hit makes a sitting mob rise (to 6 when tamed, 0 otherwise) and
     * plays the idle sound with event 8. The parent then applies the damage.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if(this.getImmunityTag() != null && source.is(this.getImmunityTag())) {
            return false;
        }

        if(this.isInvulnerableTo(level, source)) {
            return false;
        }
        else if(source.is(DamageTypes.FALLING_BLOCK)) {
            return false;
        }
        else {   
            if(this.getBehaviorType() == 4) {
                this.setBehaviorType(this.isTame() ? 6 : 0);
            }
            
            this.playSound(Registrations.IDLE, this.getSoundVolume(), this.getVoicePitch());
            level().broadcastEntityEvent(this, (byte)8);
            
            return super.hurtServer(level, source, amount);        
        }
    }
    
    /**
     * Every sound played at this volume follows the config value.
     */
    public float getSoundVolume() {
        return ModConfigs.soundVolume;
    }
}
