-- Seed data for the Renvatra Blofeld editor (runs once, right after schema.sql)

-- Synth, model, factory banks, plug-in
INSERT INTO STATE (ID, CODE, NAME) VALUES
  (1, 'ga', 'GA');
INSERT INTO BRAND (ID, NAME, MANUFACTURER_ID) VALUES
  (1, 'Waldorf', 62);
INSERT INTO SYNTH_MODEL (ID, CODE, NAME, BANK_COUNT, BANK_SIZE, MODEL_ID, SYSEX_PARAMETER_COMMAND, SYSEX_PARAMETER_VALUE_INDEX, SYSEX_VALUE_INDEX, BRAND_ID) VALUES
  (1, 'BLOFELD', 'Blofeld', 8, 128, 19, 32, 13, 17, 1);
INSERT INTO FACTORY_BANK (ID, SYNTH_MODEL_ID, NAME, LABEL, NUMBER, SIZE, SYSEX_REQUEST) VALUES
  (1, 1, 'A', 'Bank A', 0, 128, 'F03E13000000007FF7'),
  (2, 1, 'B', 'Bank B', 1, 128, 'F03E13000001007FF7'),
  (3, 1, 'C', 'Bank C', 2, 128, 'F03E13000002007FF7'),
  (4, 1, 'D', 'Bank D', 3, 128, 'F03E13000003007FF7'),
  (5, 1, 'E', 'Bank E', 4, 128, 'F03E13000004007FF7'),
  (6, 1, 'F', 'Bank F', 5, 128, 'F03E13000005007FF7'),
  (7, 1, 'G', 'Bank G', 6, 128, 'F03E13000006007FF7'),
  (8, 1, 'H', 'Bank H', 7, 128, 'F03E13000007007FF7');
INSERT INTO SYNTH (ID, CODE, NAME, BRAND_ID, SYNTH_MODEL_ID) VALUES
  (1, 'WALDORF_BLOFELD', 'Blofeld', 1, 1);
INSERT INTO PLUGIN (ID, CODE, NAME, VERSION, SYNTH_ID, STATE_ID) VALUES
  (1, 'SK_WALDORF_BLOFELD', 'Blofeld', '1.0', 1, 1);

-- Converters (NAME is the simple class name the plug-in looks them up by) and control types
INSERT INTO CONVERTER (ID, CODE, NAME, PATH) VALUES
  (1, 'BLOFELD_SYSEX', 'BlofeldSysexConverter', 'com.renvatra.converters.BlofeldSysexConverter'),
  (2, 'BLOFELD_ALLOCATION_UNISON', 'BlofeldAllocationUnisonConverter', 'com.renvatra.converters.BlofeldAllocationUnisonConverter'),
  (3, 'BLOFELD_ARP_LENGTH_TIMING', 'BlofeldArpLengthTimingConverter', 'com.renvatra.converters.BlofeldArpLengthTimingConverter'),
  (4, 'BLOFELD_ARP_STEP_GLIDE_ACCENT', 'BlofeldArpStepGlideAccentConverter', 'com.renvatra.converters.BlofeldArpStepGlideAccentConverter'),
  (5, 'BLOFELD_TRIGGER_MODE', 'BlofeldTriggerModeConverter', 'com.renvatra.converters.BlofeldTriggerModeConverter'),
  (6, 'CC', 'CCConverter', 'com.renvatra.converters.CCConverter'),
  (7, 'NRPN', 'NRPNConverter', 'com.renvatra.converters.NRPNConverter');
INSERT INTO CONTROL_TYPE (ID, CODE, LABEL) VALUES
  (1, 'KNOB', 'Knob'),
  (2, 'LIST', 'List'),
  (3, 'SLIDER', 'Slider'),
  (4, 'SWITCH', 'Switch'),
  (5, 'IMAGE', 'Image'),
  (6, 'BLO_ARP', 'Blofeld arpeggiator screen');

-- Value sets and their values (VALUE_SET_ID set, PARAMETER_ID null)
INSERT INTO VALUE_SET (ID, NAME) VALUES
  (1, 'Categories'),
  (2, 'Off/On'),
  (3, 'Octaves'),
  (4, 'Allocation modes'),
  (5, 'Unisono modes'),
  (6, 'Filter types'),
  (7, 'FX 1 types'),
  (8, 'Envelope triggers'),
  (9, 'Envelope modes'),
  (10, 'Arp pattern lengths'),
  (11, 'Arp step types'),
  (12, 'Arp accents'),
  (13, 'Arp step lengths'),
  (14, 'Arp timings');
INSERT INTO PARAMETER_VALUE (ID, PARAMETER_ID, VALUE_SET_ID, VAL, LABEL, ORD) VALUES
  (1, NULL, 1, 0, 'Init', 1), (2, NULL, 1, 1, 'Arp', 2), (3, NULL, 1, 2, 'Atmo', 3), (4, NULL, 1, 3, 'Bass', 4),
  (5, NULL, 1, 4, 'Drum', 5), (6, NULL, 1, 5, 'FX', 6), (7, NULL, 1, 6, 'Keys', 7), (8, NULL, 1, 7, 'Lead', 8),
  (9, NULL, 1, 8, 'Mono', 9), (10, NULL, 1, 9, 'Pad', 10), (11, NULL, 1, 10, 'Perc', 11), (12, NULL, 1, 11, 'Poly', 12),
  (13, NULL, 1, 12, 'Seq', 13), (14, NULL, 2, 0, 'Off', 1), (15, NULL, 2, 1, 'On', 2), (16, NULL, 3, 16, '128''', 1),
  (17, NULL, 3, 28, '64''', 2), (18, NULL, 3, 40, '32''', 3), (19, NULL, 3, 52, '16''', 4), (20, NULL, 3, 64, '8''', 5),
  (21, NULL, 3, 76, '4''', 6), (22, NULL, 3, 88, '2''', 7), (23, NULL, 3, 100, '1''', 8), (24, NULL, 3, 112, '1/2''', 9),
  (25, NULL, 4, 0, 'Poly', 1), (26, NULL, 4, 1, 'Mono', 2), (27, NULL, 5, 0, 'Off', 1), (28, NULL, 5, 1, 'Dual', 2),
  (29, NULL, 5, 2, '3', 3), (30, NULL, 5, 3, '4', 4), (31, NULL, 5, 4, '5', 5), (32, NULL, 5, 5, '6', 6),
  (33, NULL, 6, 0, 'Bypass', 1), (34, NULL, 6, 1, 'LP 24dB', 2), (35, NULL, 6, 2, 'LP 12dB', 3), (36, NULL, 6, 3, 'BP 24dB', 4),
  (37, NULL, 6, 4, 'BP 12dB', 5), (38, NULL, 6, 5, 'HP 24dB', 6), (39, NULL, 6, 6, 'HP 12dB', 7), (40, NULL, 6, 7, 'Notch 24dB', 8),
  (41, NULL, 6, 8, 'Notch 12dB', 9), (42, NULL, 6, 9, 'Comb+', 10), (43, NULL, 6, 10, 'Comb-', 11), (44, NULL, 6, 11, 'PPG LP', 12),
  (45, NULL, 7, 0, 'Bypass', 1), (46, NULL, 7, 1, 'Chorus', 2), (47, NULL, 7, 2, 'Flanger', 3), (48, NULL, 7, 3, 'Phaser', 4),
  (49, NULL, 7, 4, 'Overdrive', 5), (50, NULL, 7, 5, 'Triple FX', 6), (51, NULL, 8, 0, 'Normal', 1), (52, NULL, 8, 1, 'Single', 2),
  (53, NULL, 9, 0, 'ADSR', 1), (54, NULL, 9, 1, 'ADS1DS2R', 2), (55, NULL, 9, 2, 'One Shot', 3), (56, NULL, 9, 3, 'Loop S1S2', 4),
  (57, NULL, 9, 4, 'Loop All', 5), (58, NULL, 10, 0, '1', 1), (59, NULL, 10, 1, '2', 2), (60, NULL, 10, 2, '3', 3),
  (61, NULL, 10, 3, '4', 4), (62, NULL, 10, 4, '5', 5), (63, NULL, 10, 5, '6', 6), (64, NULL, 10, 6, '7', 7),
  (65, NULL, 10, 7, '8', 8), (66, NULL, 10, 8, '9', 9), (67, NULL, 10, 9, '10', 10), (68, NULL, 10, 10, '11', 11),
  (69, NULL, 10, 11, '12', 12), (70, NULL, 10, 12, '13', 13), (71, NULL, 10, 13, '14', 14), (72, NULL, 10, 14, '15', 15),
  (73, NULL, 10, 15, '16', 16), (74, NULL, 11, 0, 'Normal', 1), (75, NULL, 11, 1, 'Pause', 2), (76, NULL, 11, 2, 'Previous', 3),
  (77, NULL, 11, 3, 'First', 4), (78, NULL, 11, 4, 'Last', 5), (79, NULL, 11, 5, 'First+Last', 6), (80, NULL, 11, 6, 'Chord', 7),
  (81, NULL, 11, 7, 'Random', 8), (82, NULL, 12, 0, 'Silent', 1), (83, NULL, 12, 1, '/4', 2), (84, NULL, 12, 2, '/3', 3),
  (85, NULL, 12, 3, '/2', 4), (86, NULL, 12, 4, '*1', 5), (87, NULL, 12, 5, '*2', 6), (88, NULL, 12, 6, '*3', 7),
  (89, NULL, 12, 7, '*4', 8), (90, NULL, 13, 0, 'Legato', 1), (91, NULL, 13, 1, '-3', 2), (92, NULL, 13, 2, '-2', 3),
  (93, NULL, 13, 3, '-1', 4), (94, NULL, 13, 4, '+0', 5), (95, NULL, 13, 5, '+1', 6), (96, NULL, 13, 6, '+2', 7),
  (97, NULL, 13, 7, '+3', 8), (98, NULL, 14, 0, 'Random', 1), (99, NULL, 14, 1, '-3', 2), (100, NULL, 14, 2, '-2', 3),
  (101, NULL, 14, 3, '-1', 4), (102, NULL, 14, 4, '+0', 5), (103, NULL, 14, 5, '+1', 6), (104, NULL, 14, 6, '+2', 7),
  (105, NULL, 14, 7, '+3', 8);

-- Parameters: ID = IDX = the VST index 0..N-1, DEFAULT_VALUE from BlofeldSysex.INIT_PATCH
INSERT INTO PARAMETER (ID, PLUGIN_ID, SYNTH_ID, NAME, CODE, LABEL, IDX, CC, MSB, LSB, SYSEX_INDEX, SYSEX_BYTES, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, VALUE_DRIVEN, CC_INPUT, SYSEX_INPUT, NRPN_INPUT, CONVERTER_ID, VALUE_SET_ID) VALUES
  (0, 1, 1, 'Osc 1 Octave', 'BLO_OSC1_OCTAVE', 'Octave', 0, 27, NULL, NULL, 1, 2, 16, 112, 64, FALSE, TRUE, TRUE, FALSE, 1, 3),
  (1, 1, 1, 'Allocation', 'BLO_VOICES_ALLOCATION', 'Alloc', 1, NULL, NULL, NULL, 58, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 2, 4),
  (2, 1, 1, 'Unisono', 'BLO_UNISONO_MODE', 'Unisono', 2, NULL, NULL, NULL, 58, 2, 0, 5, 0, TRUE, FALSE, TRUE, FALSE, 2, 5),
  (3, 1, 1, 'Filter 1 Type', 'BLO_FILTER1_TYPE', 'F1 Type', 3, 68, NULL, NULL, 77, 2, 0, 11, 1, TRUE, TRUE, TRUE, FALSE, 1, 6),
  (4, 1, 1, 'Filter 1 Cutoff', 'BLO_FILTER1_CUTOFF', 'Cutoff', 4, 69, NULL, NULL, 78, 2, 0, 127, 127, FALSE, TRUE, TRUE, FALSE, 1, NULL),
  (5, 1, 1, 'Filter 1 Resonance', 'BLO_FILTER1_RESONANCE', 'Reso', 5, 70, NULL, NULL, 80, 2, 0, 127, 0, FALSE, TRUE, TRUE, FALSE, 1, NULL),
  (6, 1, 1, 'Amp Volume', 'BLO_AMP_VOLUME', 'Volume', 6, 90, NULL, NULL, 121, 2, 0, 127, 127, FALSE, TRUE, TRUE, FALSE, 6, NULL),
  (7, 1, 1, 'FX 1 Type', 'BLO_FX1_TYPE', 'FX1 Type', 7, NULL, NULL, NULL, 128, 2, 0, 5, 1, TRUE, FALSE, TRUE, FALSE, 1, 7),
  (8, 1, 1, 'FX 1 Mix', 'BLO_FX1_MIX', 'FX1 Mix', 8, 93, NULL, NULL, 129, 2, 0, 127, 0, FALSE, TRUE, TRUE, FALSE, 1, NULL),
  (9, 1, 1, 'LFO 1 Speed', 'BLO_LFO1_SPEED', 'LFO1 Spd', 9, 16, NULL, NULL, 161, 2, 0, 127, 50, FALSE, TRUE, TRUE, FALSE, 1, NULL),
  (10, 1, 1, 'Filter Env Trigger', 'BLO_FILTER_ENV_TRIGGER', 'FEnv Trig', 10, NULL, NULL, NULL, 196, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 5, 8),
  (11, 1, 1, 'Filter Env Mode', 'BLO_FILTER_ENV_TRIGGER_MODE', 'FEnv Mode', 11, NULL, NULL, NULL, 196, 2, 0, 4, 0, TRUE, FALSE, TRUE, FALSE, 5, 9),
  (12, 1, 1, 'Arp Pattern Length', 'BLO_ARP_PTN_LENGTH', 'Ptn Len', 12, NULL, NULL, NULL, 323, 2, 0, 15, 15, TRUE, FALSE, TRUE, FALSE, 1, 10),
  (13, 1, 1, 'Arp Step 1 Type', 'BLO_ARP_STEP_1', 'Step 1', 13, NULL, NULL, NULL, 327, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (14, 1, 1, 'Arp Step 2 Type', 'BLO_ARP_STEP_2', 'Step 2', 14, NULL, NULL, NULL, 328, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (15, 1, 1, 'Arp Step 3 Type', 'BLO_ARP_STEP_3', 'Step 3', 15, NULL, NULL, NULL, 329, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (16, 1, 1, 'Arp Step 4 Type', 'BLO_ARP_STEP_4', 'Step 4', 16, NULL, NULL, NULL, 330, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (17, 1, 1, 'Arp Step 5 Type', 'BLO_ARP_STEP_5', 'Step 5', 17, NULL, NULL, NULL, 331, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (18, 1, 1, 'Arp Step 6 Type', 'BLO_ARP_STEP_6', 'Step 6', 18, NULL, NULL, NULL, 332, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (19, 1, 1, 'Arp Step 7 Type', 'BLO_ARP_STEP_7', 'Step 7', 19, NULL, NULL, NULL, 333, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (20, 1, 1, 'Arp Step 8 Type', 'BLO_ARP_STEP_8', 'Step 8', 20, NULL, NULL, NULL, 334, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (21, 1, 1, 'Arp Step 9 Type', 'BLO_ARP_STEP_9', 'Step 9', 21, NULL, NULL, NULL, 335, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (22, 1, 1, 'Arp Step 10 Type', 'BLO_ARP_STEP_10', 'Step 10', 22, NULL, NULL, NULL, 336, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (23, 1, 1, 'Arp Step 11 Type', 'BLO_ARP_STEP_11', 'Step 11', 23, NULL, NULL, NULL, 337, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (24, 1, 1, 'Arp Step 12 Type', 'BLO_ARP_STEP_12', 'Step 12', 24, NULL, NULL, NULL, 338, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (25, 1, 1, 'Arp Step 13 Type', 'BLO_ARP_STEP_13', 'Step 13', 25, NULL, NULL, NULL, 339, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (26, 1, 1, 'Arp Step 14 Type', 'BLO_ARP_STEP_14', 'Step 14', 26, NULL, NULL, NULL, 340, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (27, 1, 1, 'Arp Step 15 Type', 'BLO_ARP_STEP_15', 'Step 15', 27, NULL, NULL, NULL, 341, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (28, 1, 1, 'Arp Step 16 Type', 'BLO_ARP_STEP_16', 'Step 16', 28, NULL, NULL, NULL, 342, 2, 0, 7, 0, TRUE, FALSE, TRUE, FALSE, 4, 11),
  (29, 1, 1, 'Arp Step 1 Glide', 'BLO_ARP_GLIDE_1', 'Glide 1', 29, NULL, NULL, NULL, 327, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (30, 1, 1, 'Arp Step 2 Glide', 'BLO_ARP_GLIDE_2', 'Glide 2', 30, NULL, NULL, NULL, 328, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (31, 1, 1, 'Arp Step 3 Glide', 'BLO_ARP_GLIDE_3', 'Glide 3', 31, NULL, NULL, NULL, 329, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (32, 1, 1, 'Arp Step 4 Glide', 'BLO_ARP_GLIDE_4', 'Glide 4', 32, NULL, NULL, NULL, 330, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (33, 1, 1, 'Arp Step 5 Glide', 'BLO_ARP_GLIDE_5', 'Glide 5', 33, NULL, NULL, NULL, 331, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (34, 1, 1, 'Arp Step 6 Glide', 'BLO_ARP_GLIDE_6', 'Glide 6', 34, NULL, NULL, NULL, 332, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (35, 1, 1, 'Arp Step 7 Glide', 'BLO_ARP_GLIDE_7', 'Glide 7', 35, NULL, NULL, NULL, 333, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (36, 1, 1, 'Arp Step 8 Glide', 'BLO_ARP_GLIDE_8', 'Glide 8', 36, NULL, NULL, NULL, 334, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (37, 1, 1, 'Arp Step 9 Glide', 'BLO_ARP_GLIDE_9', 'Glide 9', 37, NULL, NULL, NULL, 335, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (38, 1, 1, 'Arp Step 10 Glide', 'BLO_ARP_GLIDE_10', 'Glide 10', 38, NULL, NULL, NULL, 336, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (39, 1, 1, 'Arp Step 11 Glide', 'BLO_ARP_GLIDE_11', 'Glide 11', 39, NULL, NULL, NULL, 337, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (40, 1, 1, 'Arp Step 12 Glide', 'BLO_ARP_GLIDE_12', 'Glide 12', 40, NULL, NULL, NULL, 338, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (41, 1, 1, 'Arp Step 13 Glide', 'BLO_ARP_GLIDE_13', 'Glide 13', 41, NULL, NULL, NULL, 339, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (42, 1, 1, 'Arp Step 14 Glide', 'BLO_ARP_GLIDE_14', 'Glide 14', 42, NULL, NULL, NULL, 340, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (43, 1, 1, 'Arp Step 15 Glide', 'BLO_ARP_GLIDE_15', 'Glide 15', 43, NULL, NULL, NULL, 341, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (44, 1, 1, 'Arp Step 16 Glide', 'BLO_ARP_GLIDE_16', 'Glide 16', 44, NULL, NULL, NULL, 342, 2, 0, 1, 0, TRUE, FALSE, TRUE, FALSE, 4, 2),
  (45, 1, 1, 'Arp Step 1 Accent', 'BLO_ARP_ACCENT_1', 'Accent 1', 45, NULL, NULL, NULL, 327, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (46, 1, 1, 'Arp Step 2 Accent', 'BLO_ARP_ACCENT_2', 'Accent 2', 46, NULL, NULL, NULL, 328, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (47, 1, 1, 'Arp Step 3 Accent', 'BLO_ARP_ACCENT_3', 'Accent 3', 47, NULL, NULL, NULL, 329, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (48, 1, 1, 'Arp Step 4 Accent', 'BLO_ARP_ACCENT_4', 'Accent 4', 48, NULL, NULL, NULL, 330, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (49, 1, 1, 'Arp Step 5 Accent', 'BLO_ARP_ACCENT_5', 'Accent 5', 49, NULL, NULL, NULL, 331, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (50, 1, 1, 'Arp Step 6 Accent', 'BLO_ARP_ACCENT_6', 'Accent 6', 50, NULL, NULL, NULL, 332, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (51, 1, 1, 'Arp Step 7 Accent', 'BLO_ARP_ACCENT_7', 'Accent 7', 51, NULL, NULL, NULL, 333, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (52, 1, 1, 'Arp Step 8 Accent', 'BLO_ARP_ACCENT_8', 'Accent 8', 52, NULL, NULL, NULL, 334, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (53, 1, 1, 'Arp Step 9 Accent', 'BLO_ARP_ACCENT_9', 'Accent 9', 53, NULL, NULL, NULL, 335, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (54, 1, 1, 'Arp Step 10 Accent', 'BLO_ARP_ACCENT_10', 'Accent 10', 54, NULL, NULL, NULL, 336, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (55, 1, 1, 'Arp Step 11 Accent', 'BLO_ARP_ACCENT_11', 'Accent 11', 55, NULL, NULL, NULL, 337, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (56, 1, 1, 'Arp Step 12 Accent', 'BLO_ARP_ACCENT_12', 'Accent 12', 56, NULL, NULL, NULL, 338, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (57, 1, 1, 'Arp Step 13 Accent', 'BLO_ARP_ACCENT_13', 'Accent 13', 57, NULL, NULL, NULL, 339, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (58, 1, 1, 'Arp Step 14 Accent', 'BLO_ARP_ACCENT_14', 'Accent 14', 58, NULL, NULL, NULL, 340, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (59, 1, 1, 'Arp Step 15 Accent', 'BLO_ARP_ACCENT_15', 'Accent 15', 59, NULL, NULL, NULL, 341, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (60, 1, 1, 'Arp Step 16 Accent', 'BLO_ARP_ACCENT_16', 'Accent 16', 60, NULL, NULL, NULL, 342, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 4, 12),
  (61, 1, 1, 'Arp Step 1 Length', 'BLO_ARP_LENGTH_1', 'Length 1', 61, NULL, NULL, NULL, 343, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (62, 1, 1, 'Arp Step 2 Length', 'BLO_ARP_LENGTH_2', 'Length 2', 62, NULL, NULL, NULL, 344, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (63, 1, 1, 'Arp Step 3 Length', 'BLO_ARP_LENGTH_3', 'Length 3', 63, NULL, NULL, NULL, 345, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (64, 1, 1, 'Arp Step 4 Length', 'BLO_ARP_LENGTH_4', 'Length 4', 64, NULL, NULL, NULL, 346, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (65, 1, 1, 'Arp Step 5 Length', 'BLO_ARP_LENGTH_5', 'Length 5', 65, NULL, NULL, NULL, 347, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (66, 1, 1, 'Arp Step 6 Length', 'BLO_ARP_LENGTH_6', 'Length 6', 66, NULL, NULL, NULL, 348, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (67, 1, 1, 'Arp Step 7 Length', 'BLO_ARP_LENGTH_7', 'Length 7', 67, NULL, NULL, NULL, 349, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (68, 1, 1, 'Arp Step 8 Length', 'BLO_ARP_LENGTH_8', 'Length 8', 68, NULL, NULL, NULL, 350, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (69, 1, 1, 'Arp Step 9 Length', 'BLO_ARP_LENGTH_9', 'Length 9', 69, NULL, NULL, NULL, 351, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (70, 1, 1, 'Arp Step 10 Length', 'BLO_ARP_LENGTH_10', 'Length 10', 70, NULL, NULL, NULL, 352, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (71, 1, 1, 'Arp Step 11 Length', 'BLO_ARP_LENGTH_11', 'Length 11', 71, NULL, NULL, NULL, 353, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (72, 1, 1, 'Arp Step 12 Length', 'BLO_ARP_LENGTH_12', 'Length 12', 72, NULL, NULL, NULL, 354, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (73, 1, 1, 'Arp Step 13 Length', 'BLO_ARP_LENGTH_13', 'Length 13', 73, NULL, NULL, NULL, 355, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (74, 1, 1, 'Arp Step 14 Length', 'BLO_ARP_LENGTH_14', 'Length 14', 74, NULL, NULL, NULL, 356, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (75, 1, 1, 'Arp Step 15 Length', 'BLO_ARP_LENGTH_15', 'Length 15', 75, NULL, NULL, NULL, 357, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (76, 1, 1, 'Arp Step 16 Length', 'BLO_ARP_LENGTH_16', 'Length 16', 76, NULL, NULL, NULL, 358, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 13),
  (77, 1, 1, 'Arp Step 1 Timing', 'BLO_ARP_TIMING_1', 'Timing 1', 77, NULL, NULL, NULL, 343, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (78, 1, 1, 'Arp Step 2 Timing', 'BLO_ARP_TIMING_2', 'Timing 2', 78, NULL, NULL, NULL, 344, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (79, 1, 1, 'Arp Step 3 Timing', 'BLO_ARP_TIMING_3', 'Timing 3', 79, NULL, NULL, NULL, 345, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (80, 1, 1, 'Arp Step 4 Timing', 'BLO_ARP_TIMING_4', 'Timing 4', 80, NULL, NULL, NULL, 346, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (81, 1, 1, 'Arp Step 5 Timing', 'BLO_ARP_TIMING_5', 'Timing 5', 81, NULL, NULL, NULL, 347, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (82, 1, 1, 'Arp Step 6 Timing', 'BLO_ARP_TIMING_6', 'Timing 6', 82, NULL, NULL, NULL, 348, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (83, 1, 1, 'Arp Step 7 Timing', 'BLO_ARP_TIMING_7', 'Timing 7', 83, NULL, NULL, NULL, 349, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (84, 1, 1, 'Arp Step 8 Timing', 'BLO_ARP_TIMING_8', 'Timing 8', 84, NULL, NULL, NULL, 350, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (85, 1, 1, 'Arp Step 9 Timing', 'BLO_ARP_TIMING_9', 'Timing 9', 85, NULL, NULL, NULL, 351, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (86, 1, 1, 'Arp Step 10 Timing', 'BLO_ARP_TIMING_10', 'Timing 10', 86, NULL, NULL, NULL, 352, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (87, 1, 1, 'Arp Step 11 Timing', 'BLO_ARP_TIMING_11', 'Timing 11', 87, NULL, NULL, NULL, 353, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (88, 1, 1, 'Arp Step 12 Timing', 'BLO_ARP_TIMING_12', 'Timing 12', 88, NULL, NULL, NULL, 354, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (89, 1, 1, 'Arp Step 13 Timing', 'BLO_ARP_TIMING_13', 'Timing 13', 89, NULL, NULL, NULL, 355, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (90, 1, 1, 'Arp Step 14 Timing', 'BLO_ARP_TIMING_14', 'Timing 14', 90, NULL, NULL, NULL, 356, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (91, 1, 1, 'Arp Step 15 Timing', 'BLO_ARP_TIMING_15', 'Timing 15', 91, NULL, NULL, NULL, 357, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (92, 1, 1, 'Arp Step 16 Timing', 'BLO_ARP_TIMING_16', 'Timing 16', 92, NULL, NULL, NULL, 358, 2, 0, 7, 4, TRUE, FALSE, TRUE, FALSE, 3, 14),
  (93, 1, 1, 'Name Char 1', 'BLO_NAME_CHAR_1', 'Char 1', 93, NULL, NULL, NULL, 363, 2, 32, 127, 73, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (94, 1, 1, 'Name Char 2', 'BLO_NAME_CHAR_2', 'Char 2', 94, NULL, NULL, NULL, 364, 2, 32, 127, 110, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (95, 1, 1, 'Name Char 3', 'BLO_NAME_CHAR_3', 'Char 3', 95, NULL, NULL, NULL, 365, 2, 32, 127, 105, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (96, 1, 1, 'Name Char 4', 'BLO_NAME_CHAR_4', 'Char 4', 96, NULL, NULL, NULL, 366, 2, 32, 127, 116, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (97, 1, 1, 'Name Char 5', 'BLO_NAME_CHAR_5', 'Char 5', 97, NULL, NULL, NULL, 367, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (98, 1, 1, 'Name Char 6', 'BLO_NAME_CHAR_6', 'Char 6', 98, NULL, NULL, NULL, 368, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (99, 1, 1, 'Name Char 7', 'BLO_NAME_CHAR_7', 'Char 7', 99, NULL, NULL, NULL, 369, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (100, 1, 1, 'Name Char 8', 'BLO_NAME_CHAR_8', 'Char 8', 100, NULL, NULL, NULL, 370, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (101, 1, 1, 'Name Char 9', 'BLO_NAME_CHAR_9', 'Char 9', 101, NULL, NULL, NULL, 371, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (102, 1, 1, 'Name Char 10', 'BLO_NAME_CHAR_10', 'Char 10', 102, NULL, NULL, NULL, 372, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (103, 1, 1, 'Name Char 11', 'BLO_NAME_CHAR_11', 'Char 11', 103, NULL, NULL, NULL, 373, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (104, 1, 1, 'Name Char 12', 'BLO_NAME_CHAR_12', 'Char 12', 104, NULL, NULL, NULL, 374, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (105, 1, 1, 'Name Char 13', 'BLO_NAME_CHAR_13', 'Char 13', 105, NULL, NULL, NULL, 375, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (106, 1, 1, 'Name Char 14', 'BLO_NAME_CHAR_14', 'Char 14', 106, NULL, NULL, NULL, 376, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (107, 1, 1, 'Name Char 15', 'BLO_NAME_CHAR_15', 'Char 15', 107, NULL, NULL, NULL, 377, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (108, 1, 1, 'Name Char 16', 'BLO_NAME_CHAR_16', 'Char 16', 108, NULL, NULL, NULL, 378, 2, 32, 127, 32, FALSE, FALSE, TRUE, FALSE, 1, NULL),
  (109, 1, 1, 'Category', 'BLO_PATCH_CATEGORY', 'Category', 109, NULL, NULL, NULL, 379, 2, 0, 12, 0, TRUE, FALSE, TRUE, FALSE, 1, 1);

-- Own values of the value-driven parameters (PARAMETER_ID set, VALUE_SET_ID null), copied from their value set.
-- The code reads ParameterBO.getValues() directly and indexes it by the raw value (MoveableControl.processSysex,
-- Button on/off, PatchNameController categories), so these lists run 0..n-1 in ORD order.
-- ID = 1000 + PARAMETER_ID * 20 + ORD.
INSERT INTO PARAMETER_VALUE (ID, PARAMETER_ID, VALUE_SET_ID, VAL, LABEL, ORD)
  SELECT 1000 + P.ID * 20 + V.ORD, P.ID, NULL, V.VAL, V.LABEL, V.ORD
  FROM PARAMETER P JOIN PARAMETER_VALUE V ON V.VALUE_SET_ID = P.VALUE_SET_ID
  WHERE P.VALUE_DRIVEN;

-- GUI: panels, blocks (pixels within the panel), controls (pixels within their block)
INSERT INTO GUI (ID, PLUGIN_ID, CODE, NAME) VALUES
  (1, 1, 'FRONT_PANEL', 'Main'),
  (2, 1, 'BLOFELD_MOD', 'Mod'),
  (3, 1, 'BLOFELD_FX', 'FX'),
  (4, 1, 'BLOFELD_ARP', 'ARP');
INSERT INTO GUI_BLOCK (ID, GUI_ID, CODE, LABEL, X, Y, WIDTH, HEIGHT) VALUES
  (1, 1, 'MAIN_SOUND', 'Sound', 10, 10, 300, 130),
  (2, 1, 'MAIN_FILTER1', 'Filter 1', 320, 10, 260, 130),
  (3, 1, 'MAIN_AMPLIFIER', 'Amplifier', 590, 10, 250, 130),
  (4, 2, 'MOD_LFO1', 'LFO 1', 10, 10, 150, 130),
  (5, 2, 'MOD_FILTER_ENV', 'Filter Envelope', 170, 10, 220, 130),
  (6, 3, 'FX_EFFECT1', 'Effect 1', 10, 10, 220, 130),
  (7, 4, 'ARP_PATTERN', 'Arpeggiator', 10, 10, 980, 235),
  (8, 4, 'ARP_STEPS', 'Pattern Steps', 10, 255, 980, 235);
INSERT INTO GUI_CONTROL (ID, GUI_BLOCK_ID, CONTROL_TYPE_ID, PARAMETER_ID, VALUE_SET_ID, NAME, LABEL, X, Y, WIDTH, HEIGHT, RESOURCE, RULE, SHOW_VALUE) VALUES
  (1, 1, 2, 109, NULL, 'Category', 'Category', 15, 50, 74, 16, 'images/whiteCombo74x16.png', NULL, FALSE),
  (2, 1, 2, 0, NULL, 'Osc 1 Octave', 'Osc1 Oct', 105, 50, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (3, 1, 5, NULL, NULL, 'Renvatra logo', NULL, 165, 45, 120, 40, '/com/renvatra/ui/images/renvatraLogoAloneForVstWhiteBkg.png', NULL, FALSE),
  (4, 2, 2, 3, NULL, 'Filter 1 Type', 'Type', 15, 50, 74, 16, 'images/whiteCombo74x16.png', NULL, FALSE),
  (5, 2, 1, 4, NULL, 'Filter 1 Cutoff', 'Cutoff', 110, 40, 32, 32, NULL, NULL, TRUE),
  (6, 2, 1, 5, NULL, 'Filter 1 Resonance', 'Reso', 180, 40, 32, 32, NULL, NULL, TRUE),
  (7, 3, 3, 6, NULL, 'Amp Volume', 'Volume', 15, 28, 50, 64, NULL, NULL, TRUE),
  (8, 3, 2, 1, NULL, 'Allocation', 'Alloc', 90, 50, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (9, 3, 2, 2, NULL, 'Unisono', 'Unisono', 160, 50, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (10, 4, 1, 9, NULL, 'LFO 1 Speed', 'Speed', 50, 40, 32, 32, NULL, NULL, TRUE),
  (11, 5, 4, 10, NULL, 'Filter Env Trigger', 'Trigger', 25, 50, 16, 36, NULL, NULL, FALSE),
  (12, 5, 2, 11, NULL, 'Filter Env Mode', 'Mode', 110, 50, 74, 16, 'images/whiteCombo74x16.png', NULL, FALSE),
  (13, 6, 2, 7, NULL, 'FX 1 Type', 'Type', 15, 50, 74, 16, 'images/whiteCombo74x16.png', NULL, FALSE),
  (14, 6, 1, 8, NULL, 'FX 1 Mix', 'Mix', 120, 40, 32, 32, NULL, 'BLO_FX1_TYPE:0:SHOW:GT', TRUE),
  (15, 7, 6, 12, NULL, 'Arpeggiator Screen', NULL, 15, 25, 720, 196, NULL, NULL, FALSE),
  (16, 7, 1, 12, NULL, 'Arp Pattern Length', 'Length', 800, 90, 32, 32, NULL, NULL, TRUE),
  (17, 8, 2, 13, NULL, 'Arp Step 1 Type', 'Step 1', 20, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (18, 8, 2, 14, NULL, 'Arp Step 2 Type', 'Step 2', 80, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (19, 8, 2, 15, NULL, 'Arp Step 3 Type', 'Step 3', 140, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (20, 8, 2, 16, NULL, 'Arp Step 4 Type', 'Step 4', 200, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (21, 8, 2, 17, NULL, 'Arp Step 5 Type', 'Step 5', 260, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (22, 8, 2, 18, NULL, 'Arp Step 6 Type', 'Step 6', 320, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (23, 8, 2, 19, NULL, 'Arp Step 7 Type', 'Step 7', 380, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (24, 8, 2, 20, NULL, 'Arp Step 8 Type', 'Step 8', 440, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (25, 8, 2, 21, NULL, 'Arp Step 9 Type', 'Step 9', 500, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (26, 8, 2, 22, NULL, 'Arp Step 10 Type', 'Step 10', 560, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (27, 8, 2, 23, NULL, 'Arp Step 11 Type', 'Step 11', 620, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (28, 8, 2, 24, NULL, 'Arp Step 12 Type', 'Step 12', 680, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (29, 8, 2, 25, NULL, 'Arp Step 13 Type', 'Step 13', 740, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (30, 8, 2, 26, NULL, 'Arp Step 14 Type', 'Step 14', 800, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (31, 8, 2, 27, NULL, 'Arp Step 15 Type', 'Step 15', 860, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (32, 8, 2, 28, NULL, 'Arp Step 16 Type', 'Step 16', 920, 25, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (33, 8, 4, 29, NULL, 'Arp Step 1 Glide', 'Glide 1', 15, 63, 16, 36, NULL, NULL, FALSE),
  (34, 8, 4, 30, NULL, 'Arp Step 2 Glide', 'Glide 2', 75, 63, 16, 36, NULL, NULL, FALSE),
  (35, 8, 4, 31, NULL, 'Arp Step 3 Glide', 'Glide 3', 135, 63, 16, 36, NULL, NULL, FALSE),
  (36, 8, 4, 32, NULL, 'Arp Step 4 Glide', 'Glide 4', 195, 63, 16, 36, NULL, NULL, FALSE),
  (37, 8, 4, 33, NULL, 'Arp Step 5 Glide', 'Glide 5', 255, 63, 16, 36, NULL, NULL, FALSE),
  (38, 8, 4, 34, NULL, 'Arp Step 6 Glide', 'Glide 6', 315, 63, 16, 36, NULL, NULL, FALSE),
  (39, 8, 4, 35, NULL, 'Arp Step 7 Glide', 'Glide 7', 375, 63, 16, 36, NULL, NULL, FALSE),
  (40, 8, 4, 36, NULL, 'Arp Step 8 Glide', 'Glide 8', 435, 63, 16, 36, NULL, NULL, FALSE),
  (41, 8, 4, 37, NULL, 'Arp Step 9 Glide', 'Glide 9', 495, 63, 16, 36, NULL, NULL, FALSE),
  (42, 8, 4, 38, NULL, 'Arp Step 10 Glide', 'Glide 10', 555, 63, 16, 36, NULL, NULL, FALSE),
  (43, 8, 4, 39, NULL, 'Arp Step 11 Glide', 'Glide 11', 615, 63, 16, 36, NULL, NULL, FALSE),
  (44, 8, 4, 40, NULL, 'Arp Step 12 Glide', 'Glide 12', 675, 63, 16, 36, NULL, NULL, FALSE),
  (45, 8, 4, 41, NULL, 'Arp Step 13 Glide', 'Glide 13', 735, 63, 16, 36, NULL, NULL, FALSE),
  (46, 8, 4, 42, NULL, 'Arp Step 14 Glide', 'Glide 14', 795, 63, 16, 36, NULL, NULL, FALSE),
  (47, 8, 4, 43, NULL, 'Arp Step 15 Glide', 'Glide 15', 855, 63, 16, 36, NULL, NULL, FALSE),
  (48, 8, 4, 44, NULL, 'Arp Step 16 Glide', 'Glide 16', 915, 63, 16, 36, NULL, NULL, FALSE),
  (49, 8, 2, 45, NULL, 'Arp Step 1 Accent', 'Acc 1', 20, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (50, 8, 2, 46, NULL, 'Arp Step 2 Accent', 'Acc 2', 80, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (51, 8, 2, 47, NULL, 'Arp Step 3 Accent', 'Acc 3', 140, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (52, 8, 2, 48, NULL, 'Arp Step 4 Accent', 'Acc 4', 200, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (53, 8, 2, 49, NULL, 'Arp Step 5 Accent', 'Acc 5', 260, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (54, 8, 2, 50, NULL, 'Arp Step 6 Accent', 'Acc 6', 320, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (55, 8, 2, 51, NULL, 'Arp Step 7 Accent', 'Acc 7', 380, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (56, 8, 2, 52, NULL, 'Arp Step 8 Accent', 'Acc 8', 440, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (57, 8, 2, 53, NULL, 'Arp Step 9 Accent', 'Acc 9', 500, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (58, 8, 2, 54, NULL, 'Arp Step 10 Accent', 'Acc 10', 560, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (59, 8, 2, 55, NULL, 'Arp Step 11 Accent', 'Acc 11', 620, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (60, 8, 2, 56, NULL, 'Arp Step 12 Accent', 'Acc 12', 680, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (61, 8, 2, 57, NULL, 'Arp Step 13 Accent', 'Acc 13', 740, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (62, 8, 2, 58, NULL, 'Arp Step 14 Accent', 'Acc 14', 800, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (63, 8, 2, 59, NULL, 'Arp Step 15 Accent', 'Acc 15', 860, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (64, 8, 2, 60, NULL, 'Arp Step 16 Accent', 'Acc 16', 920, 103, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (65, 8, 2, 61, NULL, 'Arp Step 1 Length', 'Len 1', 20, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (66, 8, 2, 62, NULL, 'Arp Step 2 Length', 'Len 2', 80, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (67, 8, 2, 63, NULL, 'Arp Step 3 Length', 'Len 3', 140, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (68, 8, 2, 64, NULL, 'Arp Step 4 Length', 'Len 4', 200, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (69, 8, 2, 65, NULL, 'Arp Step 5 Length', 'Len 5', 260, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (70, 8, 2, 66, NULL, 'Arp Step 6 Length', 'Len 6', 320, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (71, 8, 2, 67, NULL, 'Arp Step 7 Length', 'Len 7', 380, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (72, 8, 2, 68, NULL, 'Arp Step 8 Length', 'Len 8', 440, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (73, 8, 2, 69, NULL, 'Arp Step 9 Length', 'Len 9', 500, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (74, 8, 2, 70, NULL, 'Arp Step 10 Length', 'Len 10', 560, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (75, 8, 2, 71, NULL, 'Arp Step 11 Length', 'Len 11', 620, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (76, 8, 2, 72, NULL, 'Arp Step 12 Length', 'Len 12', 680, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (77, 8, 2, 73, NULL, 'Arp Step 13 Length', 'Len 13', 740, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (78, 8, 2, 74, NULL, 'Arp Step 14 Length', 'Len 14', 800, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (79, 8, 2, 75, NULL, 'Arp Step 15 Length', 'Len 15', 860, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (80, 8, 2, 76, NULL, 'Arp Step 16 Length', 'Len 16', 920, 143, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (81, 8, 2, 77, NULL, 'Arp Step 1 Timing', 'Time 1', 20, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (82, 8, 2, 78, NULL, 'Arp Step 2 Timing', 'Time 2', 80, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (83, 8, 2, 79, NULL, 'Arp Step 3 Timing', 'Time 3', 140, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (84, 8, 2, 80, NULL, 'Arp Step 4 Timing', 'Time 4', 200, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (85, 8, 2, 81, NULL, 'Arp Step 5 Timing', 'Time 5', 260, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (86, 8, 2, 82, NULL, 'Arp Step 6 Timing', 'Time 6', 320, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (87, 8, 2, 83, NULL, 'Arp Step 7 Timing', 'Time 7', 380, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (88, 8, 2, 84, NULL, 'Arp Step 8 Timing', 'Time 8', 440, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (89, 8, 2, 85, NULL, 'Arp Step 9 Timing', 'Time 9', 500, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (90, 8, 2, 86, NULL, 'Arp Step 10 Timing', 'Time 10', 560, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (91, 8, 2, 87, NULL, 'Arp Step 11 Timing', 'Time 11', 620, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (92, 8, 2, 88, NULL, 'Arp Step 12 Timing', 'Time 12', 680, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (93, 8, 2, 89, NULL, 'Arp Step 13 Timing', 'Time 13', 740, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (94, 8, 2, 90, NULL, 'Arp Step 14 Timing', 'Time 14', 800, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (95, 8, 2, 91, NULL, 'Arp Step 15 Timing', 'Time 15', 860, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE),
  (96, 8, 2, 92, NULL, 'Arp Step 16 Timing', 'Time 16', 920, 183, 40, 16, 'images/whiteCombo40x16.png', NULL, FALSE);

-- Settings: the MAIN configuration and its default device
INSERT INTO SETTINGS (ID, NAME) VALUES
  (1, 'Default');
INSERT INTO CONFIGURATION (ID, CODE, SETTINGS_ID) VALUES
  (1, 'MAIN', 1);
INSERT INTO DEVICE (ID, SETTINGS_ID, NAME, MASTER_MIDI_IN_DEVICE_NAME, MIDI_IN_DEVICE_NAME, MIDI_OUT_DEVICE_NAME, MIDI_THRU_DEVICE_NAME, SYNTH_ID, SYNTH_DEVICE_ID, MIDI_CHANNEL, MASTER_MIDI_CHANNEL) VALUES
  (1, 1, 'Blofeld', NULL, NULL, NULL, NULL, 1, 0, 0, 0);

-- Later inserts by the program get fresh ids
ALTER TABLE STATE ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE BRAND ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE SYNTH_MODEL ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE FACTORY_BANK ALTER COLUMN ID RESTART WITH 9;
ALTER TABLE SYNTH ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE PLUGIN ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE CONVERTER ALTER COLUMN ID RESTART WITH 8;
ALTER TABLE CONTROL_TYPE ALTER COLUMN ID RESTART WITH 7;
ALTER TABLE VALUE_SET ALTER COLUMN ID RESTART WITH 15;
ALTER TABLE PARAMETER ALTER COLUMN ID RESTART WITH 110;
ALTER TABLE PARAMETER_VALUE ALTER COLUMN ID RESTART WITH 3194;
ALTER TABLE GUI ALTER COLUMN ID RESTART WITH 5;
ALTER TABLE GUI_BLOCK ALTER COLUMN ID RESTART WITH 9;
ALTER TABLE GUI_CONTROL ALTER COLUMN ID RESTART WITH 97;
ALTER TABLE SETTINGS ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE CONFIGURATION ALTER COLUMN ID RESTART WITH 2;
ALTER TABLE DEVICE ALTER COLUMN ID RESTART WITH 2;
